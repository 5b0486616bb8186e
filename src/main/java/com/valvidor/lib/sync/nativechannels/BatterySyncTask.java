package com.valvidor.lib.sync.nativechannels;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.sync.SyncHttpClient;
import com.valvidor.lib.sync.nativechannels.model.BatteryEvent;

import java.util.List;

/**
 * Posts the stored battery triggers one at a time and reports a single success or failure for the
 * battery channel to the listener.
 */
public class BatterySyncTask extends AsyncTask<Object, Void, Boolean> {

    private Context context;
    private SyncListener listener;

    public BatterySyncTask(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override protected Boolean doInBackground(Object... params) {
        return runSync(params);
    }

    @Override protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    protected Boolean runSync(Object... params) {
        return syncAllChannels();
    }

    private boolean syncAllChannels() {
        // The && short-circuits, so a failure in one category skips every later category; their
        // stored triggers stay in place for the next run.
        return syncBatteryLevelEvents() && syncBatteryChargeEvents() && syncBatteryPowerEvents() && syncBatteryStatusEvents();
    }

    /**
     * Each trigger is removed only after its post succeeds. The first failed post stops the loop,
     * so that trigger and the ones after it stay stored and are retried on a later run.
     */
    private boolean syncBatteryLevelEvents() {
        List<BatteryEvent> events = AppPreferences.getBatteryLowTriggers(context);
        // A null list means nothing is stored, and that counts as success.
        if (events != null) {
            for (BatteryEvent event : events) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-battery-android.relay.example/mobile/device_events", AppPreferences.gson.toJson(event))) {
                    AppPreferences.removeBatteryLowTrigger(context, event);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean syncBatteryChargeEvents() {
        List<BatteryEvent> events = AppPreferences.getBatteryOkayTriggers(context);
        if (events != null) {
            for (BatteryEvent event : events) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-battery-android.relay.example/mobile/device_events", AppPreferences.gson.toJson(event))) {
                    AppPreferences.removeBatteryOkayTrigger(context, event);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean syncBatteryPowerEvents() {
        List<BatteryEvent> events = AppPreferences.getBatteryConnectedTriggers(context);
        if (events != null) {
            for (BatteryEvent event : events) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-battery-android.relay.example/mobile/device_events", AppPreferences.gson.toJson(event))) {
                    AppPreferences.removeBatteryConnectedTrigger(context, event);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean syncBatteryStatusEvents() {
        List<BatteryEvent> events = AppPreferences.getBatteryDisconnectedTriggers(context);
        if (events != null) {
            for (BatteryEvent event : events) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-battery-android.relay.example/mobile/device_events", AppPreferences.gson.toJson(event))) {
                    AppPreferences.removeBatteryDisconnectedTrigger(context, event);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Runs on the main thread through onPostExecute. A failure carries a fresh ApiException
     * because this task keeps no error of its own.
     */
    protected void reportResult(Boolean success) {
        if (success) {
            listener.onChannelSynced(ChannelCategory.BATTERY);
        } else {
            listener.onChannelSyncFailed(ChannelCategory.BATTERY, new ApiException());
        }
    }
}
