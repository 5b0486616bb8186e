package com.valvidor.lib.location;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Dumb {@link android.content.BroadcastReceiver}
 * All it does is delegate its responsibility to {@link IFGeofencingIntentService}.
 */
public class IFGeofencingBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras of the incoming intent are copied over, since GeofencingEvent.fromIntent in
        // the service reads the transition and triggering geofences from them.
        Intent serviceIntent = new Intent(context, IFGeofencingIntentService.class);
        serviceIntent.putExtras(intent);
        // This holds a wake lock until the service calls completeWakefulIntent, so the device
        // stays awake while the event is handled.
        startWakefulService(context, serviceIntent);
    }
}
