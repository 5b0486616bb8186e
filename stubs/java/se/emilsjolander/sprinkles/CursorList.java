/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a query, read into models when the query runs, so that the rows can change while
 * the list is walked.
 */
public final class CursorList<T extends Model> extends ArrayList<T> {

    private final String sql;
    private final String[] args;

    CursorList(Class<T> type, String sql, String[] args) {
        this.sql = sql;
        this.args = args;
        Cursor cursor = getCursor();
        try {
            while (cursor.moveToNext()) {
                add(Model.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
    }

    public List<T> asList() {
        // Returns this list itself; Sprinkles builds a new list from its cursor.
        return this;
    }

    /**
     * The rows were read and the query's cursor closed when the query ran: nothing is left open.
     */
    public void close() {
    }

    /**
     * Runs the query again and returns its rows as a cursor, which the caller closes.
     */
    public Cursor getCursor() {
        return Sprinkles.getDatabase().rawQuery(sql, args);
    }
}
