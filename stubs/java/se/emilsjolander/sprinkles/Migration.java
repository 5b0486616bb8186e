/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the schema, run once, in the order in which it was added to Sprinkles.
 */
public abstract class Migration {

    protected abstract void doMigration(SQLiteDatabase db);
}
