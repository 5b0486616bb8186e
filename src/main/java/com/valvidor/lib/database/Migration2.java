/*
 * Sprinkles migration that calls DatabaseSchema.migrateChannelIcon on the database, registered
 * second of nine.
 */
package com.valvidor.lib.database;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.Migration;

final class Migration2 extends Migration {

    @Override
    protected void doMigration(SQLiteDatabase db) {
        DatabaseSchema.migrateChannelIcon(db);
    }

}
