/*
 * Sprinkles migration that calls DatabaseSchema.addChannelLrgImageColumns on the database,
 * registered fourth of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration4 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addChannelLrgImageColumns(db);
    }

}
