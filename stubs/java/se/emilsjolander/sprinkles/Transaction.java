/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

/**
 * Begins a transaction on creation; finish() commits it if it was marked successful, else rolls
 * it back.
 */
public final class Transaction {

    final SQLiteDatabase db;
    private boolean successful;

    public Transaction() {
        db = Sprinkles.getDatabase();
        db.beginTransaction();
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void finish() {
        if (successful) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }
}
