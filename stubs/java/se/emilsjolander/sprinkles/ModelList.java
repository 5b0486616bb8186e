/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import java.util.ArrayList;

/**
 * A plain list of models (also built by Gson) that can be saved together.
 */
public class ModelList<T extends Model> extends ArrayList<T> {

    /**
     * Saves every model in one transaction of its own.
     */
    public boolean saveAll() {
        Transaction transaction = new Transaction();
        try {
            boolean saved = saveAll(transaction);
            transaction.setSuccessful(saved);
            return saved;
        } finally {
            transaction.finish();
        }
    }

    public boolean saveAll(Transaction transaction) {
        boolean saved = true;
        for (T model : this) {
            saved &= model.save(transaction);
        }
        return saved;
    }
}
