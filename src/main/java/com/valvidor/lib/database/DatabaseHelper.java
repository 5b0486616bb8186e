/*
 * Builds one SQLiteOpenHelper for the same database file that DatabaseManager sets up for
 * Sprinkles, with onCreate and onUpgrade left empty so all schema work stays with the registered
 * migrations. The first call to getInstance also gets DatabaseManager's singleton, which
 * initializes Sprinkles if it has not been created yet.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            DatabaseManager databaseManager = DatabaseManager.getInstance(context);
            // Offset by the nine migrations registered in DatabaseManager.
            int nextVersion = databaseManager.getDatabaseVersion(context)
                    + 9;
            String databaseName =
                    databaseManager.getDatabaseName(context);
            // The helper's version is the base version plus nine. For IFTTT that is 15 + 9 = 24,
            // and for the DO app types it is 0 + 9 = 9. The first context passed in is the one
            // kept.
            instance = new DatabaseHelper(context, databaseName, nextVersion);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created by the Sprinkles migrations.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades are handled by the Sprinkles migrations.
    }

}
