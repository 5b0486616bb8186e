/*
 * Stand-in for the Urban Airship push SDK (a push service that can't be had here): a push as it
 * arrives, its extras in a Bundle (the alert text under "com.urbanairship.push.ALERT").
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
