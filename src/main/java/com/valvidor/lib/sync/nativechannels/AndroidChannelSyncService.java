/*
 * Runs on-device channel syncs in an IntentService. An INITIALIZE_SYNC action starts
 * InitializeSyncTask plus a location sync. Any other intent names a ChannelCategory in an extra,
 * and runSync starts the matching AsyncTask, or all of them for ALL_ANDROID_CHANNELS. Device,
 * messages and phone tasks share the serial executor and run one after another, while battery and
 * location run on the thread pool. Tasks report back through the SyncListener methods, which read
 * the syncType field set by the intent that started them.
 */
package com.valvidor.lib.sync.nativechannels;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.sync.nativechannels.photo.PhotoSyncService;

public class AndroidChannelSyncService extends IntentService implements SyncListener {

  /**
   * Holds INITIALIZE or the category of the latest non-initialize intent; onChannelSynced reads it
   * to decide whether to log the end of the sync.
   */
  private ChannelCategory syncType;

  public AndroidChannelSyncService() {
    super(AndroidChannelSyncService.class.getSimpleName());
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      try {
        String action = intent.getAction();
        if (action != null && action.equals("com.valvidor.ifttt.action.INITIALIZE_SYNC")) {
          Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting initialize sync");
          initializeSync();
        }
        else {
          Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting sync");
          // The extra holds a ChannelCategory constant name as written by
          // NativeChannelSyncLauncher, e.g. "BATTERY".
          String syncTypeString = intent.getExtras().getString("com.valvidor.ifttt.sync.DEVICE_CHANNEL_SYNC_TYPE");
          syncType = ChannelCategory.valueOf(syncTypeString);
          runSync(syncType);
        }
      } catch (IllegalArgumentException e) {
        throw new IllegalStateException("No device channel sync type found.", e);
      }
    }
  }

  private void initializeSync() {
    syncType = ChannelCategory.INITIALIZE;
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting initialize sync");
    // Initialize and location sync both run; whichever reports first stops the service, as
    // syncType is INITIALIZE here.
    // On the serial executor, ahead of the device, messages and phone syncs that the same data sync
    // starts next: they read their queues past the cursors recorded here, which can't overwrite theirs.
    new InitializeSyncTask(this, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    runLocationSync();
  }

  /**
   * Starts the tasks and returns without waiting, because executeOnExecutor only queues them; the
   * finishSync call below therefore logs before any task has finished.
   */
  private void runSync(final ChannelCategory type) {
    switch (type) {
      case ALL_ANDROID_CHANNELS:
        runBatterySync();
        runDeviceSync();
        runLocationSync();
        runMessagesSync();
        runPhoneSync();
        runPhotoSync();
        break;
      case BATTERY:
        runBatterySync();
        break;
      case DEVICE:
        runDeviceSync();
        break;
      case LOCATION:
        runLocationSync();
        break;
      case MESSAGES:
        runMessagesSync();
        break;
      case PHONE:
        runPhoneSync();
        break;
      case PHOTO:
        runPhotoSync();
        break;
      default:
        throw new IllegalStateException("Unsupported sync type: " + type);
    }

    finishSync();
  }

  private void runDeviceSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting device sync");
    new DeviceSyncTask(this, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  private void runBatterySync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting battery sync");
    new BatterySyncTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void runLocationSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting location sync");
    new LocationSyncTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void runMessagesSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting messages sync");
    new SmsSyncTask(this, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  private void runPhoneSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting phone sync");
    new PhoneCallSyncTask(this, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  private void runPhotoSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Starting photo sync");
    startService(new Intent(this, PhotoSyncService.class));
    // Photo work runs in PhotoSyncService, so PHOTO is reported as synced as soon as that service
    // is started, not when its work ends.
    onChannelSynced(ChannelCategory.PHOTO);
  }

  /**
   * The IntentService stops itself once no started intent is left, so intents still queued are
   * handled too.
   */
  private void finishSync() {
    Logger.logInfo(AndroidChannelSyncService.class, "IFTTT-Sync", "Sync finished");
  }

  @Override
  public void onChannelSyncFailed(ChannelCategory type, ApiException e) {
    // Failed channel syncs are ignored.
  }

  @Override
  public void onChannelSynced(ChannelCategory channelCategory) {
    // Per-channel reports log the end only for single-channel and initialize syncs; under
    // ALL_ANDROID_CHANNELS they log nothing.
    if (!syncType.equals(ChannelCategory.ALL_ANDROID_CHANNELS)) {
      finishSync();
    }
  }
}
