/*
 * Sprinkles migration that calls DatabaseSchema.createTriggerEventTable on the database,
 * registered third of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration3 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.createTriggerEventTable(db);
    }

}
