package com.valvidor.lib.sync;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.CacheBase;
import com.valvidor.lib.model.RecipeHolder;
import com.valvidor.lib.model.SyncBase;
import com.valvidor.lib.sync.cache.CacheChannelIconService;
import com.valvidor.lib.sync.nativechannels.AndroidChannelSyncService;
import com.valvidor.lib.sync.nativechannels.NativeChannelSyncLauncher;
import com.valvidor.lib.sync.task.SyncListener;
import com.valvidor.lib.sync.task.SyncTask;

/**
 * Service created to orchestrate asynchronous calls from the {@link com.valvidor.lib.sync.SyncManager} and
 * {@link com.valvidor.lib.sync.task.SyncTask}.
 */
public class DataSyncService extends Service implements SyncListener {

    /**
     * Not a bound service; clients only start it through intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent carrying a sync type starts work; anything else, including a null intent
        // on restart, returns not sticky and does nothing.
        if (intent != null && intent.getExtras() != null &&
                intent.getExtras().containsKey(com.valvidor.lib.sync.SyncManager.EXTRA_TYPE)) {
            String syncType = intent.getExtras().getString(com.valvidor.lib.sync.SyncManager.EXTRA_TYPE);
            postSyncStartedEvent();
            // RefreshReason.valueOf throws if the extra holds a name that is not a constant of
            // that enum.
            executeSyncTask(RefreshReason.valueOf(syncType));

            return Service.START_STICKY;
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public void onSyncSucceeded(RefreshReason syncType) {
        switch (syncType) {
            case NORMAL:
            case FIRST_TIME:
            case PERSONAL_RECIPES:
                startCacheService(syncType);
                break;
            default:
                postSyncTypeEvent(syncType);
                break;
        }
        // The phone's own channels sync after the data: texts and calls the server queued, photos, places.
        if (AccountManager2.getInstance(this).isSignedIn()) {
            NativeChannelSyncLauncher.startAllChannelsSync(this);
        }

        finishSync();
    }

    @Override
    public void onSyncFailed() {
        postRefreshEvent();
        finishSync();
    }

    /**
     * Builds and executes the data sync task.
     */
    private void executeSyncTask(RefreshReason syncType) {
        // The serial executor runs sync tasks one at a time, in the order they were started.
        new SyncTask(this, syncType, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Builds and starts the {@link com.valvidor.lib.sync.cache.CacheChannelIconService} with the correct action
     * based on {@link com.valvidor.lib.RefreshReason}.
     */
    private void startCacheService(RefreshReason syncType) {
        Intent cacheService = new Intent(this, CacheChannelIconService.class);

        // FIRST_TIME caches the current icons and posts no type event; the others cache only the
        // missing ones.
        switch (syncType) {
            case NORMAL:
            case PERSONAL_RECIPES:
                cacheService.setAction("com.valvidor.lib.action.cache.MISSING");
                postSyncTypeEvent(syncType);
                break;
            case FIRST_TIME:
                cacheService.setAction("com.valvidor.lib.action.cache.CURRENT");
                // A new sign-in sets the satellites' outgoing cursors and the geofences of its recipes.
                startService(new Intent(this, AndroidChannelSyncService.class).setAction("com.valvidor.ifttt.action.INITIALIZE_SYNC"));
                break;
            default:
                // Only reachable if a caller passes a reason outside the three handled in
                // onSyncSucceeded.
                throw new IllegalStateException("SyncType " + syncType.name() + " is not supported.");
        }

        startService(cacheService);
        finishSync();
    }

    private void finishSync() {
        stopSelf();
    }

    /**
     * Send sync started event to bus.
     */
    private void postSyncStartedEvent() {
        // A CacheBase instance is posted as the "sync started" event.
        BusProvider.getBus().post(new CacheBase());
    }

    /**
     * Sends intermediate sync event carrying the {@link com.valvidor.lib.RefreshReason} of the finished sync.
     */
    private void postSyncTypeEvent(RefreshReason syncType) {
        BusProvider.getBus().post(new RecipeHolder(syncType));
    }

    /**
     * Send event to bus to post intermediate refresh event.
     */
    private void postRefreshEvent() {
        BusProvider.getBus().post(new SyncBase());
    }
}
