package com.valvidor.lib.sync;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.TriggerEvent;

import se.emilsjolander.sprinkles.CursorList;

/**
 * Service created to send local trigger events saved in the applications database.
 */
public class SendTriggerEventService extends IntentService {

    public SendTriggerEventService() {
        super(SendTriggerEventService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Offline runs return at once and leave every stored event untouched for the next alarm or
        // start.
        if (!AppUtils.isNetworkConnected(this)) {
            return;
        }

        final AccountManager2 accountManager = AccountManager2.getInstance(this);
        AppType appType = accountManager.getAppType();
        CursorList<TriggerEvent> pendingEvents = TriggerEvents.getAllTriggerEvents();
        if (pendingEvents == null || pendingEvents.size() == 0) {
            Logger.logInfo(SendTriggerEventService.class, "IFTTT-Sync", "All events sent for " + appType.name());
        } else {
            Logger.logInfo(SendTriggerEventService.class, "IFTTT-Sync", "Attempting to send " + pendingEvents.size()
                    + " event(s) for " + appType.name());

            // The failure notification is refreshed before sending, so it reflects failures from
            // earlier runs.
            if (AppUtils.isDoApp(this)) {
                FailedNotifier.showFailedNotification(this);
            }

            // Note and button events are sent one by one here; camera events go through the photo
            // upload service; IFTTT has nothing to send.
            switch (appType) {
                case DO_NOTE:
                case DO_BUTTON:
                    sendPendingEvents(pendingEvents);
                    break;
                case DO_CAMERA:
                    SyncManager.getInstance(this).startPhotoUpload();
                    break;
                case IFTTT:
                    break;
                default:
                    throw new IllegalStateException("App " + appType.name() + " not currently supported.");
            }
        }
    }

    private void sendPendingEvents(CursorList<TriggerEvent> pendingEvents) {
        for (TriggerEvent event : pendingEvents) {
            // When the policy forbids syncing, the event is stamped as failed now, which restarts
            // its retry window.
            if (!SyncPolicy.canSyncNow(this)) {
                // Event is not sent right away, so record the time as a failed attempt.
                event.lastFailedRetry = String.valueOf(System.currentTimeMillis());
                event.save();
                continue;
            }

            if (SyncPolicy.isInRetryWindow(event)) {
                continue;
            }

            // Update event lastFailedRetry to negative value so it can be identified as retrying event
            event.lastFailedRetry = String.valueOf(-System.currentTimeMillis());
            event.save();
            new SendEventTask(getApplicationContext(), event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
