/*
 * Receives the result of a one-off location request: a location, or its absence.
 */
package com.valvidor.lib.location;

import android.location.Location;

public interface LocationCallback {
    public void onLocationReceived(Location location);
    public void onLocationUnavailable();
}
