/*
 * Sprinkles migration that calls DatabaseSchema.addPersonalRecipeSortColumn on the database,
 * registered eighth of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration8 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addPersonalRecipeSortColumn(db);
    }
}
