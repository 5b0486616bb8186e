/*
 * Sprinkles migration that calls DatabaseSchema.addLocationColumns on the database, registered
 * seventh of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration7 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addLocationColumns(db);
    }
}
