package com.valvidor.lib.location;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.fragment.ErrorDialogFragment;
import com.valvidor.lib.logging.Logger;

import java.util.Calendar;

/**
 * Uses {@link com.google.android.gms} to check Google Play Services and to get the last known
 * location.
 */
public class PlayServicesLocator implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient client;
    private LocationCallback callback;
    private Context context;

    public PlayServicesLocator(Context context) {
        this.context = context;
    }

    /**
     * @return true if the device has correctly installed and configured Google Play Services.
     * Shows a notification otherwise.
     */
    public boolean isPlayServicesAvailable() {
        // With no activity, failure is reported by a notification rather than a dialog.
        return isPlayServicesAvailable(null);
    }

    /**
     * @param activity
     *
     * @return true if the device has correctly installed and configured Google Play Services
     * @see #isPlayServicesAvailable()
     */
    public boolean isPlayServicesAvailable(FragmentActivity activity) {
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // 0 is ConnectionResult.SUCCESS.
        int ERROR_OK = 0;
        boolean isPlayServicesAvailable = errorCode == ERROR_OK;
        boolean hasActivity = activity != null;

        // Show a dialog when an activity is given, otherwise a notification.
        if (!isPlayServicesAvailable) {
            if (hasActivity) {
                Logger.logInfo(PlayServicesLocator.class, "Linkly-Location", "Device does NOT have Google Play Services installed or updated. Showing dialog.");
                showErrorDialog(activity, errorCode);
            } else {
                Logger.logInfo(PlayServicesLocator.class, "Linkly-Location", "Device does NOT have Google Play Services installed or updated. Showing notification.");
                showAvailabilityNotification(errorCode);
            }
        }

        return isPlayServicesAvailable;
    }

    /**
     * Gets last known location over a blocking connection. Will not prompt user to accept location
     * services if they are disabled.
     *
     * @return the last known location, or null if the connection failed or no location is known.
     */
    public Location getLastLocation() {
        client = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();

        // blockingConnect must not run on the main thread.
        ConnectionResult result = client.blockingConnect();
        try {
            if (result.isSuccess()) {
                // May still be null when no location has been recorded.
                return LocationServices.FusedLocationApi.getLastLocation(client);
            }

            return null;
        } finally {
            // The client is disconnected on either path.
            client.disconnect();
        }
    }

    /**
     * Request a location update as a one-off.
     *
     * @param callback
     */
    public void requestLocation(LocationCallback callback) {
        // The callback is told right away, and no client is built, if Play Services is missing.
        if (!isPlayServicesAvailable()) {
            callback.onLocationUnavailable();
            return;
        }

        this.callback = callback;
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        client.connect();
    }

    /**
     * Called when the client is connected. Passes the last known location to the callback.
     * Disconnect when finished.
     *
     * @param bundle
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (callback != null) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(client);
            if (location == null) {
                callback.onLocationUnavailable();
            } else {
                callback.onLocationReceived(location);
            }
            // Disconnect is called twice when a callback is set; the second call is redundant but
            // harmless.
            client.disconnect();
        }
        client.disconnect();
    }

    /**
     * Reconnect the client when the connection is suspended.
     *
     * @param i
     */
    @Override
    public void onConnectionSuspended(int i) {
        client.connect();
    }

    /**
     * Report a failed connection to the callback.
     *
     * @param connectionResult
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Without a callback a failed connection is ignored.
        if (callback != null) {
            callback.onLocationUnavailable();
        }
    }

    private void showErrorDialog(FragmentActivity activity, int errorCode) {
        // Get the error dialog from Google Play services.
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode,
                activity,
                100);

        // If Google Play services can provide an error dialog...
        if (dialog != null) {
            // Create a new DialogFragment for the error dialog.
            ErrorDialogFragment errorFragment = new ErrorDialogFragment();
            // Set the dialog in the DialogFragment.
            errorFragment.setDialog(dialog);

            // Show the error dialog in the DialogFragment.
            errorFragment.show(
                    activity.getSupportFragmentManager(),
                    "Location Updates");
        }
    }

    private void showAvailabilityNotification(int errorCode) {
        // Check if the "Don't show again" button was pressed.
        if (AppPreferences.isHideLocationNotification(context)) {
            return;
        }

        // Skip if the notification was dismissed less than 24 hours ago.
        if (shouldShowNotification()) {
            return;
        }

        // PendingIntent that lets the user resolve the Google Play Services error.
        int themeId = context.getResources().getIdentifier("ic_stat_alert_warning", "drawable", context.getPackageName());
        PendingIntent intent = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, context, 0);

        // Build the notification.
        // Dismissing it broadcasts the delete action; "Don't Show Again" broadcasts the hide action.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentIntent(intent)
                .setSmallIcon(themeId)
                .setContentTitle("Update Google Play Services")
                .setContentText("Linkly would like to access location data.")
                .setAutoCancel(true)
                .setDeleteIntent(createDeleteIntent())
                .addAction(DrawableIds.ic_notification_update, "Update", intent)
                .addAction(DrawableIds.ic_notification_hide, "Don't Show Again", createHideIntent());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 lets LocationBroadcastReceiver cancel this notification and replaces any earlier
        // one.
        manager.notify(0, builder.build());
    }

    /**
     * @return true if the notification was dismissed less than 24 hours ago.
     */
    private boolean shouldShowNotification() {
        Long cancelledTime = AppPreferences.getCancelLocation(context);

        // A negative stored time is treated as never dismissed.
        if (cancelledTime >= 0) {
            Calendar calendar = Calendar.getInstance();
            Long currentTimeInMilis = calendar.getTimeInMillis();
            calendar.setTimeInMillis(cancelledTime);
            // For example, dismissed at 09:00 means hidden until 09:00 the next day.
            calendar.add(Calendar.HOUR, 24);
            if (calendar.getTimeInMillis() > currentTimeInMilis) {
                return true;
            }
        }

        return false;
    }

    private PendingIntent createDeleteIntent() {
        // Both PendingIntents use request code 0 but differ by action, so they stay distinct.
        return PendingIntent.getBroadcast(context, 0, new Intent("com.valvidor.lib.action.DELETE_LOCATION_NOTIFICATION"), 0);
    }

    private PendingIntent createHideIntent() {
        return PendingIntent.getBroadcast(context, 0, new Intent("com.valvidor.lib.action.HIDE_LOCATION_NOTIFICATION"), 0);
    }
}
