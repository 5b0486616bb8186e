/*
 * Handles the two broadcasts from the Google Play Services notification: a dismissal stores the
 * current time, and "Don't Show Again" cancels the notification and sets a lasting hide flag.
 */
package com.valvidor.lib.location;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvidor.lib.AppPreferences;

import java.util.Calendar;

public class LocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("com.valvidor.lib.action.DELETE_LOCATION_NOTIFICATION".equals(action)) {
            Calendar calendar = Calendar.getInstance();
            // PlayServicesLocator reads this time and skips the notification until 24 hours after
            // it.
            AppPreferences.setCancelLocation(context, calendar.getTimeInMillis());
        } else if ("com.valvidor.lib.action.HIDE_LOCATION_NOTIFICATION".equals(action)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // PlayServicesLocator posts its notification under id 0.
            manager.cancel(0);
            AppPreferences.setHideLocationNotification(context, true);
        }
    }
}
