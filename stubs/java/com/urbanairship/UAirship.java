/*
 * Stand-in for the Urban Airship push SDK (a push service that can't be had here): the one
 * instance that the app takes off and then reaches through shared(). With no push server to
 * reach, the options are not used.
 */
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sharedAirship;

    private final PushManager pushManager;

    private UAirship(Application application) {
        this.pushManager = new PushManager(application);
    }

    /** The app takes off once, when it starts; each take-off starts afresh. */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options) {
        // Replaces any earlier instance; Urban Airship ignores a second takeOff.
        sharedAirship = new UAirship(application);
    }

    /** @throws IllegalStateException before takeOff. */
    public static synchronized UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("takeOff must be called before shared()");
        }
        return sharedAirship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
