package com.valvidor.lib.sync.nativechannels;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.SmsManager;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.api.MessagesApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.Messages;

import java.util.List;

/**
 * Syncs the messages channel: sends the text messages that the satellite queued for this phone
 * after the last one seen, then records the highest message id.
 */
public class SmsSyncTask extends AsyncTask<Object, Void, Boolean> {

    private ApiException error;
    private Context context;
    private SyncListener listener;

    public SmsSyncTask(Context context, SyncListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs off the main thread; the listener is told in onPostExecute, on the main thread.
     */
    @Override protected Boolean doInBackground(Object... params) {
        return sync(params);
    }

    @Override protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    protected Boolean sync(Object... params) {
        try {
            sendOutgoingMessages(context);
        } catch (ApiException e) {
            // Kept so reportResult can pass it to the listener along with the failure.
            error = e;
            return false;
        }
        return true;
    }

    /** The channel reported to the listener. */
    protected ChannelCategory getChannelCategory() {
        return ChannelCategory.MESSAGES;
    }

    protected void reportResult(Boolean success) {
        if (success) {
            listener.onChannelSynced(getChannelCategory());
        } else {
            listener.onChannelSyncFailed(getChannelCategory(), error);
        }
    }

    /**
     * Messages and phone calls share one outgoing queue and one stored id, so one task at a time
     * reads it.
     */
    private static synchronized void sendOutgoingMessages(Context context) {
        int lastMessageId = AppPreferences.getLastSatelliteMessageId(context);
        List<Messages.MobileMessage> messages = new MessagesApi(context).fetchMessages(lastMessageId).getMessages();
        // Example: with a stored id of 4 and messages 5, 12 and 9, the stored id becomes 12.
        int newLastId = lastMessageId;
        for (Messages.MobileMessage message : messages) {
            // Every fetched message moves the stored id forward, including messages that are not
            // sent, so none is fetched twice.
            newLastId = Math.max(newLastId, Integer.parseInt(message.id));
            // Only a message with a number to send to goes out from this phone.
            if ("sms".equals(message.messageType) && message.toNumber != null && !message.toNumber.isEmpty()) {
                Logger.logInfo(SmsSyncTask.class, "Relay-Messages", "Sending message " + message.id + ".");
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(message.toNumber, null, smsManager.divideMessage(message.text), null, null);
            }
        }
        // Written only after the whole loop; a failed fetch throws before this, leaving the stored
        // id unchanged.
        AppPreferences.setLastSatelliteMessageId(context, newLastId);
    }
}
