/*
 * Finds channels whose image_url matches no icon_url in channel_icon, returning a cursor over
 * their channel and icon columns.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.valvidor.lib.AppUtils;

public class ChannelWithoutIconQuery extends BaseStore {

    public ChannelWithoutIconQuery(Context context) {
        super(context);
    }

    // Returns the channels whose image has no entry in channel_icon, or null if there are none.
    public Cursor queryChannelsWithoutIcon() {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The LEFT JOIN keeps every channel and fills the channel_icon columns with NULL where no
        // icon matches, and the selection keeps exactly those rows.
        queryBuilder.setTables(
            "channel LEFT JOIN channel_icon ON channel.image_url=channel_icon.icon_url"
        );

        String[] projection = AppUtils.concatArrays(
            ProjectionColumns.CHANNEL_COLUMNS,
            ProjectionColumns.CHANNEL_ICON_COLUMNS);

        String selection = "channel_icon.icon_url IS NULL";

        String query = queryBuilder.buildQuery(projection, selection, null,
            null, null, null);

        Cursor cursor = database.rawQuery(query, null);

        // A non-null result is already positioned on its first row and must be closed by the
        // caller.
        if (cursor.moveToFirst()) {
            return cursor;
        } else {
            return null;
        }
    }
}
