/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

/**
 * A statement that returns no rows.
 */
public final class SqlStatement {

    private final String sql;

    public SqlStatement(String sql) {
        this.sql = sql;
    }

    public void execute() {
        Sprinkles.getDatabase().execSQL(sql);
    }
}
