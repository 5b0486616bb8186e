package com.valvidor.lib.web;

import android.location.Location;

import com.valvidor.lib.web.bridge.LocationCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a page's findLocation call with the location, through the bridge it came from.
 */
class FindLocationCallback implements LocationCallback {
    final WebBridge bridge;

    FindLocationCallback(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLocation(Location location) {
        Map<String, Object> data = new HashMap<String, Object>();
        // Degrees as doubles; a null location would throw here, since nothing checks it.
        data.put("latitude", location.getLatitude());
        data.put("longitude", location.getLongitude());
        bridge.sendMessage("didFindLocation", data);
    }
}
