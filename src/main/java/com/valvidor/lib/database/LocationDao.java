package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Location store.
 */
class LocationDao extends BaseStore {

    public LocationDao(Context context) {
        super(context);
    }

    /**
     * Queries the location table for all rows whose location_id is not in the given list.
     *
     * @param locationIds List of location ids to exclude.
     * @return Cursor over the remaining locations, or null if the list is null or empty.
     */
    public Cursor queryLocationsExcluding(List<String> locationIds) {
        // An empty NOT IN list would not form a valid query, so no query is run and null is
        // returned.
        if (locationIds == null || locationIds.size() == 0) {
            return null;
        }

        // Quote each id so it is matched as a value.
        List<String> quotedIds = new ArrayList<String>(locationIds.size());
        for (String locationId : locationIds) {
            // Each id is escaped as a SQL string literal, e.g. o'k becomes 'o''k'; a null id
            // becomes NULL. Since x NOT IN (..., NULL) is never true, one null id makes the query
            // return no rows.
            quotedIds.add(locationId == null ? "NULL" : DatabaseUtils.sqlEscapeString(locationId));
        }
        String locationIdsList = TextUtils.join(",", quotedIds);
        Cursor cursor = database.query("location", ProjectionColumns.LOCATION_COLUMNS,
                "location_id NOT IN (" + locationIdsList + ")", null, null, null, null);
        return cursor;
    }
}
