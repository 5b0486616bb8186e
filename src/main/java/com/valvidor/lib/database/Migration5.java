/*
 * Sprinkles migration that calls DatabaseSchema.addChannelStringColumns on the database,
 * registered fifth of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration5 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addChannelStringColumns(db);
    }

}
