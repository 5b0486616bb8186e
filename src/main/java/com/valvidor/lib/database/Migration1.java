/*
 * Sprinkles migration that builds the base schema through DatabaseSchema.createTables, registered
 * first of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration1 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.createTables(db);
    }

}
