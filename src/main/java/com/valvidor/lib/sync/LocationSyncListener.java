package com.valvidor.lib.sync;

import android.location.Location;

import com.valvidor.lib.location.LocationCallback;

/**
 * Turns a location result into a button event, with or without coordinates.
 */
class LocationSyncListener implements LocationCallback {

    final SyncManager syncManager;
    final String recipeId;
    final String eventId;
    final String source;

    LocationSyncListener(SyncManager syncManager, String recipeId, String eventId, String source) {
        this.syncManager = syncManager;
        this.recipeId = recipeId;
        this.eventId = eventId;
        this.source = source;
    }

    @Override
    public void onLocationReceived(Location location) {
        // May be null if the locator passes none; queueButtonEvent then leaves the coordinates
        // unset.
        syncManager.queueButtonEvent(recipeId, eventId, location, source);
    }

    @Override
    public void onLocationUnavailable() {
        syncManager.queueButtonEvent(recipeId, eventId, null, source);
    }
}
