/*
 * Callback that receives the current location once it is available.
 */
package com.valvidor.lib.web.bridge;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
