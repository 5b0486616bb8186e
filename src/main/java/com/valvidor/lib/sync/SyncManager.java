package com.valvidor.lib.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.location.PlayServicesLocator;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.sync.cache.CacheChannelIconService;
import com.valvidor.lib.sync.photo.PhotoUploadService;

import java.util.Date;

/**
 * Wrapper class for managing all network sync requests to IFTTT servers.
 */
public class SyncManager {

    public static final String EXTRA_TYPE = "com.valvidor.lib.sync.TYPE";
    public static final String EXTRA_DELAY = "com.valvidor.lib.sync.DELAY_MILLISECONDS";

    private static SyncManager instance;
    private Context context;

    /**
     * Get singleton {@link SyncManager} for application.
     *
     * @param context
     * @return synchronization singleton for the application.
     */
    public synchronized static SyncManager getInstance(Context context) {
        // Every call checks configuration, even after the instance exists.
        if (!ConfigManager.isConfigured(context)) {
            throw new IllegalStateException("No configurations have been set. Please call " +
                    "IFTTTAccountManager.initAccountMananger() first.");
        }
        if (instance == null) {
            // Keeps the application context so the singleton does not hold an activity.
            instance = new SyncManager(context.getApplicationContext());
        }
        return instance;
    }

    private SyncManager(Context context) {
        this.context = context;
        // Schedules the repeating check only if none is pending, so the existing alarm's timing is
        // not reset.
        if (!isCheckAlarmSet(context)) {
            scheduleRepeatingCheck(context);
        }
    }

    /**
     * Starts a normal sync.
     */
    public void requestSync() {
        startSync(RefreshReason.NORMAL);
    }

    /**
     * Starts a first time sync.
     */
    public void requestFirstTimeSync() {
        startSync(RefreshReason.FIRST_TIME);
    }

    /**
     * Starts a personal recipes sync only if the user is already linked to an account.
     *
     * @param context
     */
    public void requestPersonalRecipesSync(Context context) {
        if (AccountManager2.getInstance(context).isSignedIn()) {
            startSync(RefreshReason.PERSONAL_RECIPES);
        }
    }

    /**
     * Starts caching of missing channel icons with a fixed delay.
     */
    public void scheduleDelayedSync() {
        // Waits 10 seconds (10 * 1000 ms) before caching missing icons; the delay travels as
        // EXTRA_DELAY for the cache service to apply.
        startCacheServiceWithDelay(10 * 1000);
    }

    private void startCacheServiceWithDelay(long delayMilliseconds) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_DELAY, delayMilliseconds);
        Intent cacheService = new Intent(context, CacheChannelIconService.class);
        cacheService.setAction("com.valvidor.lib.action.cache.MISSING");
        cacheService.putExtras(bundle);
        context.startService(cacheService);
    }

    /**
     * Obtain quick location fix and trigger the associated event action. If location
     * fails to be found a null location is used.
     *
     * @param recipeId identifier for recipe being run.
     * @param eventId  identifier for event being triggered with recipe.
     * @param source   source passed along with the post-sync broadcast.
     */
    public void sendButtonEvent(String recipeId, String eventId, String source) {
        // The listener falls back to a null location when none is available, so the event is sent
        // either way.
        new PlayServicesLocator(context).requestLocation(new LocationSyncListener(this, recipeId, eventId, source));
    }

    /**
     * Builds a {@link TriggerEvent} with optional {@link android.location.Location} and sends it with
     * {@link com.valvidor.lib.sync.SendEventTask}.
     */
    final void queueButtonEvent(String recipeId, String eventId, Location location, String source) {
        TriggerEvent event = new TriggerEvent();
        event.appName = AppType.DO_BUTTON.name();
        event.eventId = eventId;
        event.recipeId = recipeId;
        event.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());

        if (location != null) {
            event.latitude = Double.toString(location.getLatitude());
            event.longitude = Double.toString(location.getLongitude());
        }

        new SendEventTask(context, event, source).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Starts the photo upload service.
     */
    public void startPhotoUpload() {
        Intent photoService = new Intent(context, PhotoUploadService.class);
        context.startService(photoService);
    }

    /**
     * Manually start up a {@link com.valvidor.lib.sync.SendTriggerEventService}.
     */
    public void startEventSend() {
        Intent stateService = new Intent(context, SendTriggerEventService.class);
        context.startService(stateService);
    }

    /**
     * Creates a sync request with the appropriate {@link com.valvidor.lib.RefreshReason} to be executed in
     * {@link DataSyncService}.
     *
     * @param refreshReason type associated with the request for special sync logic.
     */
    private void startSync(RefreshReason refreshReason) {
        Logger.logInfo(SyncManager.class, "IFTTT-Sync","Starting sync type " + refreshReason.name());

        Bundle bundle = new Bundle();
        // DataSyncService reads the name back with RefreshReason.valueOf.
        bundle.putString(EXTRA_TYPE, refreshReason.name());

        Intent syncExecute = new Intent(context, DataSyncService.class);
        syncExecute.putExtras(bundle);
        context.startService(syncExecute);
    }

    /**
     * Schedule a repeating alarm to check for missing {@link TriggerEvent}s from database and current tasks.
     */
    public static void scheduleRepeatingCheck(Context context) {
        // With no linked account no alarm is set; the next SyncManager construction tries again.
        if (context == null || !AccountManager2.getInstance(context).isSignedIn()) {
            Logger.logInfo(SyncManager.class, "IFTTT-Sync", "Account not linked, so no alarm was set.");
            return;
        }

        Intent startIntent = new Intent(context, SendTriggerEventService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Fires roughly every 30 minutes (1800000 ms), first one interval from now. RTC does not
        // wake the device.
        Long mInterval = 1800000L;
        Long bufferTime = new Date().getTime() + mInterval;

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setInexactRepeating(AlarmManager.RTC, bufferTime, mInterval, pendingIntent);
        Logger.logInfo(SyncManager.class, "IFTTT-Sync", "Set repeating alarm for checking missing events.");
    }

    /**
     * Checks to see if a repeating check alarm is already set.
     *
     * @param context
     * @return boolean existence of {@link SendTriggerEventService} alarm task
     */
    public static boolean isCheckAlarmSet(Context context) {
        // This intent must match scheduleRepeatingCheck's, with the same target and request code
        // 0, or the check never sees that alarm.
        Intent startIntent = new Intent(context, SendTriggerEventService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, startIntent,
                PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

}
