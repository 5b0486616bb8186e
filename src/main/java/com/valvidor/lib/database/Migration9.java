/*
 * Sprinkles migration that calls DatabaseSchema.addFeedItemColumns on the database, registered
 * last of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration9 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addFeedItemColumns(db);
    }
}
