/*
 * Gives store subclasses a DatabaseHelper from getInstance and its writable database, both fetched
 * in the constructor, plus a helper that reads every value of one column as a set of strings.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class for store objects
 */
class BaseStore {

    protected Context context;
    protected DatabaseHelper dbHelper;
    protected SQLiteDatabase database;

    public BaseStore(Context context) {
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Joins all non-null values of the column with commas in one GROUP_CONCAT query, then splits
     * them, so duplicates collapse; e.g. rows a, b, a give {a, b}. An empty table yields NULL and
     * so an empty set, and the cursor is closed in the finally block on every path.
     */
    protected Set<String> queryIdList(String table, String column) {
        String query = "SELECT GROUP_CONCAT(" + table + "." + column + ", ',') AS id_list FROM " +
            table;

        Cursor cursor = database.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                String ids = cursor.getString(cursor.getColumnIndex("id_list"));
                if (ids != null) {
                    return new HashSet<>(Arrays.asList(ids.split(",")));
                }
            }
            return new HashSet<>();
        } finally {
            cursor.close();
        }
    }

}
