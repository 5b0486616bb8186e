/*
 * Stand-in for Google Play Services (a device service that can't be had here): status codes of the
 * geofencing service.
 */
package com.google.android.gms.location;

public final class GeofenceStatusCodes {
    /** The service is off (location access was turned off) and has dropped every geofence. */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private GeofenceStatusCodes() {
    }
}
