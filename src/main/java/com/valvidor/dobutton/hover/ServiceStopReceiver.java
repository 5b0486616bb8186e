package com.valvidor.dobutton.hover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that makes the service broadcast the currently hovering recipe ids.
 */
class ServiceStopReceiver extends BroadcastReceiver {

    final HoverService service;

    ServiceStopReceiver(HoverService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Answers a stop broadcast by reporting the current hovering ids rather than stopping.
        service.broadcastHoveringIds();
    }
}
