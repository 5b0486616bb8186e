package com.valvidor.lib.sync;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.apps.SessionTracker;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.NamedValue;
import com.valvidor.lib.model.Token2;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.sync.object.BaseSyncObject;
import com.valvidor.lib.sync.object.Button;
import com.valvidor.lib.sync.object.Note;

/**
 * Asynchronous task that sends a {@link TriggerEvent} to the server, retrying with increasing
 * delays, and reports the result (1 sent, 2 failed, 3 canceled).
 */
public class SendEventTask extends AsyncTask<Object, Object, Integer> {

    /**
     * Up to four retries after the first try, so at most five posts and 101 seconds of waiting in
     * all.
     */
    protected static final int[] RETRY_DELAYS_SECONDS = new int[]{1, 10, 30, 60};

    private final Context context;
    private final TriggerEvent event;
    private final String source;

    /**
     * @param context for trigger event storage.
     * @param event   IFTTT event object with params (recipe id, event name, time, location).
     */
    public SendEventTask(Context context, TriggerEvent event) {
        this(context, event, null);
    }

    public SendEventTask(Context context, TriggerEvent event, String source) {
        this.context = context;
        this.event = event;
        this.source = source;
    }

    @Override
    protected Integer doInBackground(Object... objects) {
        return sendEvent(objects);
    }

    protected Integer sendEvent(Object... objects) {
        // An offline device fails at once with no retries and no wait.
        if (!AppUtils.isNetworkConnected(context)) {
            Logger.logInfo(SendEventTask.class, "IFTTT-Sync", "Device is offline for " + event.eventId + " in " + event.appName + ".");
            // Failed
            return 2;
        }

        int retryCount = 0; // Should be 0 or higher
        boolean retry = true;
        boolean success = false;

        while (retry) {
            SessionTracker sessionTracker = SessionTracker.getInstance();
            // While a session is enabled, the loop polls every second and does not count against
            // retries. An interrupted sleep falls through and tries to send anyway.
            if (sessionTracker.isEnabled()) {
                try {
                    Thread.sleep(1000);
                    continue;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Dismissal is checked before every attempt, so a send can be canceled between
            // retries.
            if (sessionTracker.isDismissed(event.eventId)) {
                // It means user dismissed it in the meantime
                return 3;
            }

            // Throws for app names other than DO_BUTTON and DO_NOTE.
            AppType appType = AppType.valueOf(event.appName);
            BaseSyncObject syncObject;
            switch (appType) {
                case DO_BUTTON:
                    Button buttonObject = new Button();
                    buttonObject.channelId = "1108205771";
                    syncObject = buttonObject;
                    break;
                case DO_NOTE:
                    Note noteObject = new Note();
                    noteObject.text = event.content;
                    noteObject.channelId = "1685819366";
                    syncObject = noteObject;
                    break;
                default:
                    throw new IllegalStateException("App " + appType.name() + " not currently supported.");
            }
            syncObject.accessToken = AppPreferences.getAccessToken(context);
            syncObject.userId = AppPreferences.getUser(context).id;
            syncObject.statementId = event.recipeId;
            syncObject.occurredAt = event.occurredAt;

            if (event.latitude != null) {
                syncObject.latitude = Double.parseDouble(event.latitude);
            }

            if (event.longitude != null) {
                syncObject.longitude = Double.parseDouble(event.longitude);
            }

            Logger.logDebug(SendEventTask.class, "IFTTT-Sync", "Attempting to send event " + event.eventId + " for " + appType.name());
            String message = new Gson().toJson(syncObject);
            AnalyticsTracker.getInstance(context).trackShareEvent("do_send_initiated", event.recipeId, event.eventId);
            if (SyncHttpClient.postToUrl(context, "https://api.example/mobile/commands", message)) {
                AnalyticsTracker.getInstance(context).trackShareEvent("do_response_received", event.recipeId, event.eventId);
                retry = false;
                success = true;
            } else {
                AnalyticsTracker.getInstance(context).trackShareEvent("do_response_failed", event.recipeId, event.eventId);

                // Gives up once every delay has been used.
                if (retryCount == RETRY_DELAYS_SECONDS.length) {
                    retry = false;
                    success = false;
                } else {
                    try {
                        Thread.sleep(RETRY_DELAYS_SECONDS[retryCount] * 1000);
                        retryCount += 1;
                    } catch (InterruptedException ignore) {
                        // Interrupted, so stop retrying.
                        retry = false;
                        success = false;
                    }
                }
            }
        }

        // 1 means sent and 2 means failed; 3 was returned earlier for a dismissed event.
        return success ? 1 : 2;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        handleResult(integer);
    }

    protected void handleResult(Integer result) {
        // Runs on the main thread as onPostExecute.
        super.onPostExecute(result);

        switch (result) {
        case 1: // Sent
            Logger.logInfo(SendEventTask.class, "IFTTT-Sync", "Event " + event.eventId + " for " + event.appName + " was successfully sent.");
            BusProvider.getBus().post(new NamedValue(event.eventId));
            // The event is removed from the table before the notification is refreshed, so the
            // count excludes it.
            event.delete();
            FailedNotifier.refreshFailedNotification(context);
            break;
        case 2: // Failed
            Logger.logInfo(SendEventTask.class, "IFTTT-Sync", "Event " + event.eventId + " for " + event.appName + " failed to send.");
            // A positive failure time replaces the in-flight negative mark, so the notifier can
            // count this event.
            event.lastFailedRetry = String.valueOf(System.currentTimeMillis());
            event.save();
            BusProvider.getBus().post(new Token2(event.eventId));
            break;
        case 3: // Canceled
            Logger.logInfo(SendEventTask.class, "IFTTT-Sync", "Event " + event.eventId + " has been canceled.");
            SessionTracker.getInstance().dismiss(event.eventId);
            event.delete();
            FailedNotifier.refreshFailedNotification(context);
            break;
        default:
            break;
        }

        // The post-sync broadcast tells the widget and the floating button of every outcome;
        // failed events also stay stored for a later retry.
        if (result == 1 || result == 2 || result == 3) {
            Intent intent = new Intent("com.valvidor.lib.sync.SendDoRecipeAsyncTask.ACTION_POST_SYNC");
            intent.putExtra("EXTRA_RECIPE_ID", event.recipeId);
            intent.putExtra("EXTRA_SYNC_STATUS", result);
            intent.putExtra("EXTRA_SOURCE", source);
            // Named for this app, so that its manifest receiver (SyncReceiver) gets it from Android 8 on.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
