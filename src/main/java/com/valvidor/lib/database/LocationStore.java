package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;

import com.valvidor.lib.object.Location;

import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.SqlStatement;

/**
 * Location store.
 */
public class LocationStore {

    /**
     * Return a CursorList of all Locations.
     * @return CursorList of Location
     */
    public static CursorList<Location> getAllLocations() {
        // Returns all Location rows as a Sprinkles CursorList.
        return Query.all(Location.class).get();
    }

    /**
     * Given a location ID, this is a convenience function to check if the DB has this Location.
     * @param locationId The location_id to look up.
     * @return True if DB has a Location for the locationId.
     */
    public static boolean hasLocation(String locationId) {
        // The id is passed as a bound argument rather than spliced into the SQL.
        final Location location =
                Query.one(Location.class, "SELECT * FROM location WHERE location_id=?",
                        locationId).get();
        return location != null;
    }

    /**
     * Get all locations that are not part of the list specified by location_id
     * @param context Context for building the LocationDao.
     * @param locationIds Location ids to exclude.
     * @return A Cursor of locations that are not part of the given list, or null if the list is
     * null or empty.
     */
    public static Cursor queryLocationsExcluding(Context context, List<String> locationIds) {
        LocationDao locationDao = new LocationDao(context);
        return locationDao.queryLocationsExcluding(locationIds);
    }

    /**
     * Deletes every row of the location table.
     */
    public static void clearLocations() {
        new SqlStatement("DELETE FROM location").execute();
    }
}
