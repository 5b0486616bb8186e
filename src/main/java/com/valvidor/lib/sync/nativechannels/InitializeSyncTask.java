package com.valvidor.lib.sync.nativechannels;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.api.DeviceEventsApi;
import com.valvidor.lib.api.MessagesApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.DeviceEvents.DeviceEvent;
import com.valvidor.lib.object.Messages;

import java.util.Calendar;
import java.util.List;

/**
 * Records the latest outgoing device event id and message id.
 */
public class InitializeSyncTask extends AsyncTask<Object, Void, Boolean> {

    private ApiException error;
    private Context context;
    private SyncListener listener;

    public InitializeSyncTask(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override protected Boolean doInBackground(Object... params) {
        return sync(params);
    }

    @Override protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    /**
     * recordOutgoingIds rethrows ApiException, so an API failure is caught here and the task
     * reports failure.
     */
    protected Boolean sync(Object... params) {
        try {
            recordOutgoingIds(context);
            return true;
        } catch (ApiException e) {
            error = e;
            return false;
        }
    }

    protected void reportResult(Boolean success) {
        if (success) {
            listener.onChannelSynced(ChannelCategory.INITIALIZE);
        } else {
            listener.onChannelSyncFailed(ChannelCategory.INITIALIZE, error);
        }
    }

    /**
     * One timestamp is shared so device events and messages use the same cutoff. If the device
     * call fails, the message id is not recorded.
     */
    private void recordOutgoingIds(Context context) {
        Long timestamp = Calendar.getInstance().getTimeInMillis();
        try {
            recordDeviceOutgoingId(context, timestamp);
            recordMessageOutgoingId(context, timestamp);
        } catch (ApiException e) {
            throw e;
        }
    }

    private void recordDeviceOutgoingId(Context context, Long timestamp) {
        // Stays -1 when there are no events, and that value is stored. A null list would throw
        // NullPointerException.
        int newLastId = -1;
        DeviceEventsApi deviceEventsApi = new DeviceEventsApi(context);
        List<DeviceEvent> events = deviceEventsApi.fetchDeviceEventsCreatedAfter(timestamp).getDeviceEvents();
        for (DeviceEvent event : events) {
            newLastId = Integer.parseInt(event.id) > newLastId ? Integer.parseInt(event.id) : newLastId;
        }

        Logger.logDebug("Relay-Sync", "Device outgoing id: " + newLastId);
        AppPreferences.setLastSatelliteDeviceEventId(context, newLastId);
    }

    private void recordMessageOutgoingId(Context context, Long timestamp) {
        // Starts at 0, unlike the device id's -1, so with no messages 0 is stored.
        int newLastId = 0;
        MessagesApi messagesApi = new MessagesApi(context);
        List<Messages.MobileMessage> messages = messagesApi.fetchMessagesCreatedAfter(timestamp).getMessages();

        for (Messages.MobileMessage message : messages) {
            newLastId = Integer.parseInt(message.id) > newLastId ? Integer.parseInt(message.id) : newLastId;
        }

        Logger.logDebug("Relay-Sync", "Message outgoing id: " + newLastId);
        AppPreferences.setLastSatelliteMessageId(context, newLastId);
    }
}
