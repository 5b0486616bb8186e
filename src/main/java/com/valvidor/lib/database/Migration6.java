/*
 * Sprinkles migration that calls DatabaseSchema.addPersonalRecipeTriggerFields on the database,
 * registered sixth of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration6 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.addPersonalRecipeTriggerFields(db);
    }

}
