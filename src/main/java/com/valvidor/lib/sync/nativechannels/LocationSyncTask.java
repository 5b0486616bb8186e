package com.valvidor.lib.sync.nativechannels;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.location.GeofenceManager;
import com.valvidor.lib.logging.Logger;

/**
 * Refreshes geofences and always reports success, since sync never returns false.
 */
public class LocationSyncTask extends AsyncTask<Object, Void, Boolean> {

    private Context context;
    private SyncListener listener;

    public LocationSyncTask(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override protected Boolean doInBackground(Object... params) {
        return sync(params);
    }

    @Override protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    protected Boolean sync(Object... params) {
        Logger.logInfo(LocationSyncTask.class, "Relay-Location", "Starting location sync");
        new GeofenceManager(context).refreshGeofences();
        return true;
    }

    protected void reportResult(Boolean success) {
        if (success) {
            listener.onChannelSynced(ChannelCategory.LOCATION);
        } else {
            // Unreachable with the current sync, which passes a null error.
            listener.onChannelSyncFailed(ChannelCategory.LOCATION, null);
        }
    }
}
