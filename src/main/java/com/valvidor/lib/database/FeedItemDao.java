package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;

class FeedItemDao extends BaseStore {

    public FeedItemDao(Context context) {
        super(context);
    }

    /**
     * @return The feed_item_id of the row with the highest _id in the feed_item table, or null
     * if the table is empty.
     */
    public String getLatestFeedItemId() {
        String feedItemId = null;
        // Takes at most one row, the one with the highest _id, i.e. the last inserted.
        Cursor cursor = database.query("feed_item", new String[] {"feed_item_id"},
                null, null, null, null, "_id DESC", "1");

        // On an empty table the cursor is closed and null is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            feedItemId = cursor.getString(cursor.getColumnIndex(("feed_item_id")));
            cursor.close();
        } else {
            cursor.close();
        }

        return feedItemId;
    }

    /**
     * Keeps only the 128 most recently created feed items.
     */
    public void trimFeedItems() {
        // LIMIT -1 OFFSET 128 selects every row after the newest 128 by created_at; with 128 rows
        // or fewer nothing is deleted.
        database.execSQL("DELETE FROM feed_item WHERE feed_item_id "
                + "IN (SELECT feed_item_id FROM feed_item ORDER BY created_at DESC "
                + " LIMIT -1 OFFSET 128)");
    }
}
