package com.valvidor.lib.sync.photo;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.valvidor.lib.AppConfig;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.sync.FailedNotifier;
import com.valvidor.lib.sync.SyncHttpClient;
import com.valvidor.lib.sync.SyncPolicy;
import com.valvidor.lib.sync.object.Photo;

/**
 * Sends the stored photo trigger events (DO camera shots and the photo channel's finds), at most
 * {@link AppConfig#MAX_UPLOAD_COUNT} a run. Each result is broadcast with
 * {@link AppConfig#PHOTO_UPLOAD_SUCCESS_ACTION} or {@link AppConfig#PHOTO_UPLOAD_FAILED_ACTION};
 * starting it with {@link AppConfig#PHOTO_UPLOAD_CANCEL_ACTION} stops a run between two photos.
 */
public class PhotoUploadService extends IntentService {

    /**
     * Volatile, because it is set on the main thread in onStartCommand and read by the worker
     * thread in onHandleIntent.
     */
    private volatile boolean canceled;

    public PhotoUploadService() {
        super(PhotoUploadService.class.getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A cancel is handled on the main thread instead of being queued, so it reaches a run that
        // is already in progress.
        if (intent != null && AppConfig.PHOTO_UPLOAD_CANCEL_ACTION.equals(intent.getAction())) {
            canceled = true;
            stopSelf(startId);
            // A cancel is not redelivered if the service is killed.
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reset at the start of every run, so a cancel sent while no run is in progress has no
        // effect on the next one.
        canceled = false;
        if (!SyncPolicy.canSyncNow(this)) {
            // When syncing is not allowed, the failed notification is left as it is.
            return;
        }

        int uploadCount = 0;
        for (TriggerEvent event : TriggerEvents.getAllTriggerEvents()) {
            // Checked before each event: a cancel or the limit stops the run between two photos,
            // never in the middle of one.
            if (canceled || uploadCount == AppConfig.MAX_UPLOAD_COUNT) {
                break;
            }
            String channelId = getChannelId(event.appName);
            if (channelId == null || event.content == null || SyncPolicy.isInRetryWindow(event)) {
                // Skipped events, including those still in their retry window, do not count toward
                // the limit.
                continue;
            }
            uploadCount++;
            uploadPhoto(event, channelId);
        }
        // Runs after a cancelled run as well.
        FailedNotifier.refreshFailedNotification(this);
    }

    /** The camera app's own channel, or the photo channel of the main app; null for other events. */
    private static String getChannelId(String appName) {
        // Events are matched by their AppType name.
        if (AppType.DO_CAMERA.name().equals(appName)) {
            return "832369883";
        }
        if (AppType.IFTTT.name().equals(appName)) {
            return "1329116480";
        }
        return null;
    }

    private void uploadPhoto(TriggerEvent event, String channelId) {
        Gson gson = new Gson();
        Photo photo = new Photo();
        photo.data = gson.fromJson(event.content, Photo.PhotoData.class);
        photo.accessToken = AppPreferences.getAccessToken(this);
        photo.userId = AppPreferences.getUser(this).id;
        // The channel and recipe ids are written both at the top level and inside the data.
        photo.channelId = photo.data.channelId = channelId;
        photo.statementId = photo.data.statementId = event.recipeId;
        photo.occurredAt = event.occurredAt;
        photo.latitude = photo.data.latitude;
        photo.longitude = photo.data.longitude;
        photo.data.id = event.eventId;
        photo.data.userId = photo.userId;

        // A camera shot is a command for its recipe, like a press or a note; a photo that the photo
        // channel found is a device event for every recipe on that channel.
        String url = "832369883".equals(channelId) ? "https://api.example/mobile/commands"
                : "https://satellite-photo-android.relay.example/mobile/device_events";
        Intent result;
        if (SyncHttpClient.postToUrl(this, url, gson.toJson(photo))) {
            Logger.logInfo(PhotoUploadService.class, "IFTTT-Photo", "Uploaded " + photo.data.localPath);
            // Deleted on success, so the next run does not send it again.
            event.delete();
            result = new Intent(AppConfig.PHOTO_UPLOAD_SUCCESS_ACTION);
        } else {
            Logger.logInfo(PhotoUploadService.class, "IFTTT-Photo", "Upload failed for " + photo.data.localPath);
            // The failure time lets SyncPolicy.isInRetryWindow skip the event for a while.
            event.lastFailedRetry = String.valueOf(System.currentTimeMillis());
            event.save();
            result = new Intent(AppConfig.PHOTO_UPLOAD_FAILED_ACTION);
        }
        sendBroadcast(result);
    }
}
