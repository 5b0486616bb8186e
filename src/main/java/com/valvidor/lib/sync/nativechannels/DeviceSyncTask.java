package com.valvidor.lib.sync.nativechannels;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.api.DeviceEventsApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.DeviceEvents.DeviceEvent;
import com.valvidor.lib.sync.SyncHttpClient;
import com.valvidor.lib.sync.nativechannels.model.BluetoothEvent;
import com.valvidor.lib.sync.nativechannels.wifi.WifiEventStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the device channel. It posts stored bluetooth and wifi events, then fetches incoming
 * device events and either applies them or only records the newest id, depending on the recipe
 * checks.
 */
public class DeviceSyncTask extends AsyncTask<Object, Void, Boolean> {

    private ApiException error;
    private Context context;
    private SyncListener listener;

    public DeviceSyncTask(Context context, SyncListener listener) {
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
        Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Starting the device channel sync.");

        // Only an ApiException thrown out of these steps fails the task. Failures inside the
        // helpers are logged or returned as false, and the sync still reports success.
        try {
            // Posts the stored bluetooth triggers.
            syncDeviceChannels();

            if (AppUtils.hasSecondaryRecipe(true, false)) {
                // Posts the stored wifi change events.
                syncWifiChanges();
            } else {
                // Without the matching recipe, queued wifi events are dropped instead of posted,
                // so they are never sent later.
                WifiEventStore.clearWifiEvents(context);
            }

            // With no primary recipe, the stored last event id is not advanced at all.
            if (!AppUtils.hasPrimaryRecipe(false, true)) {
                return true;
            }

            if (AppUtils.hasSecondaryRecipe(false, true)) {
                applyDeviceEvents(context);
            } else {
                // Advances the stored id past the pending events without acting on them, so they
                // are not applied later if the recipe check changes.
                recordLatestDeviceEventId(context);
            }
        } catch (ApiException e) {
            error = e;
            return false;
        }
        return true;
    }

    protected void reportResult(Boolean success) {
        if (success) {
            listener.onChannelSynced(ChannelCategory.DEVICE);
        } else {
            listener.onChannelSyncFailed(ChannelCategory.DEVICE, error);
        }
    }

    /**
     * Applies the latest incoming device event of each type and records the highest event id.
     */
    private void applyDeviceEvents(Context context) {
        // Fetches only events after the stored id. The new id is saved only after the events are
        // applied, so an exception before that point makes the same events come back on the next
        // run.
        int lastDeviceEventId = AppPreferences.getLastSatelliteDeviceEventId(context);
        DeviceEventsApi deviceEventsApi = new DeviceEventsApi(context);

        try {
            List<DeviceEvent> events = deviceEventsApi.fetchDeviceEvents(lastDeviceEventId).getDeviceEvents();
            if (events != null && events.size() != 0) {
                // Starts at -1 so the first parsed id always replaces it. A non-numeric id throws
                // NumberFormatException, which is not caught here.
                int newLastId = -1;
                DeviceEvent latestSetWallpaperEvent = null;
                DeviceEvent latestVolumeEvent = null;
                DeviceEvent latestPlaySongEvent = null;
                DeviceEvent latestNavEvent = null;
                DeviceEvent latestWIFIOnEvent = null;
                DeviceEvent latestWIFIOffEvent = null;
                DeviceEvent latestBluetoothOnEvent = null;
                DeviceEvent latestBluetoothOffEvent = null;
                // Keeps one event per type, the largest by DeviceEvent.compareTo; earlier events
                // of that type are skipped. play_song and play_best_song share one slot, and
                // unknown types only advance the id.
                for (DeviceEvent event : events) {
                    if (Integer.parseInt(event.id) > newLastId) newLastId = Integer.parseInt(event.id);

                    if ("set_wallpaper".equals(event.eventType)) {
                        if (latestSetWallpaperEvent == null || event.compareTo(latestSetWallpaperEvent) > 0) {
                            latestSetWallpaperEvent = event;
                        }
                    } else if ("set_volume".equals(event.eventType)) {
                        if (latestVolumeEvent == null || event.compareTo(latestVolumeEvent) > 0) {
                            latestVolumeEvent = event;
                        }
                    } else if ("play_song".equals(event.eventType) || "play_best_song".equals(event.eventType)) {
                        if (latestPlaySongEvent == null || event.compareTo(latestPlaySongEvent) > 0) {
                            latestPlaySongEvent = event;
                        }
                    } else if ("start_navigation".equals(event.eventType)) {
                        if (latestNavEvent == null || event.compareTo(latestNavEvent) > 0) {
                            latestNavEvent = event;
                        }
                    } else if ("wifi_on".equals(event.eventType)) {
                        if (latestWIFIOnEvent == null || event.compareTo(latestWIFIOnEvent) > 0) {
                            latestWIFIOnEvent = event;
                        }
                    } else if ("wifi_off".equals(event.eventType)) {
                        if (latestWIFIOffEvent == null || event.compareTo(latestWIFIOffEvent) > 0) {
                            latestWIFIOffEvent = event;
                        }
                    } else if ("bluetooth_on".equals(event.eventType)) {
                        if (latestBluetoothOnEvent == null || event.compareTo(latestBluetoothOnEvent) > 0) {
                            latestBluetoothOnEvent = event;
                        }
                    } else if ("bluetooth_off".equals(event.eventType)) {
                        if (latestBluetoothOffEvent == null || event.compareTo(latestBluetoothOffEvent) > 0) {
                            latestBluetoothOffEvent = event;
                        }
                    }
                }

                try {
                    if (latestSetWallpaperEvent != null) {
                        // Without an allowed connection, the URL is saved and applied by
                        // applySavedWallpaper on a later run.
                        if (isSyncAllowed(context)) {
                            Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Setting wallpaper to " + latestSetWallpaperEvent.eventData.photoUrl + ".");
                            setWallpaper(context, latestSetWallpaperEvent.eventData.photoUrl);
                        } else {
                            Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Saving new wallpaper " + latestSetWallpaperEvent.eventData.photoUrl + " until it can be downloaded.");
                            AppPreferences.setLastOfflineWallpaper(context, latestSetWallpaperEvent.eventData.photoUrl);
                        }
                    } else {
                        // Even with no new wallpaper event, a wallpaper saved earlier is retried
                        // once the connection allows it.
                        applySavedWallpaper(context);
                    }
                } catch (IOException e) {
                    // A wallpaper failure is only logged, so the remaining event types are still
                    // applied.
                    Logger.logException(e);
                }

                if (latestVolumeEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Setting volume to " + latestVolumeEvent.eventData.volume + ".");
                    setVolume(context, latestVolumeEvent.eventData);
                }

                if (latestPlaySongEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Playing music: " + latestPlaySongEvent.eventData.query);
                    // STREAM_RING bypasses the headset check in playMusic, so music always starts
                    // here.
                    playMusic(context, AudioManager.STREAM_RING, latestPlaySongEvent.eventData.query);
                }

                if (latestNavEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Starting navigation: " + latestNavEvent.eventData.query);

                    final String mode;
                    // Values other than walking or bicycling, including unknown ones, map to "d".
                    // A null navigationMethod makes the string switch throw NullPointerException.
                    switch (latestNavEvent.eventData.navigationMethod) {
                        case "walking":
                            mode = "w";
                            break;
                        case "bicycling":
                            mode = "b";
                            break;
                        default:
                            mode = "d";
                            break;
                    }
                    startNavigation(context, latestNavEvent.eventData.query, mode);
                }

                // If both wifi_on and wifi_off are present, both run in this order and off wins,
                // whatever their relative age. The same holds for bluetooth.
                if (latestWIFIOnEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Turning wifi on");
                    setWifiEnabled(context, true);
                }

                if (latestWIFIOffEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Turning wifi off");
                    setWifiEnabled(context, false);
                }

                if (latestBluetoothOnEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Turning bluetooth on");
                    setBluetoothEnabled(true);
                }

                if (latestBluetoothOffEvent != null) {
                    Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Turning bluetooth off");
                    setBluetoothEnabled(false);
                }

                AppPreferences.setLastSatelliteDeviceEventId(context, newLastId);
            } else {
                applySavedWallpaper(context);
                Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "No incoming device events.");
            }
        } catch (ApiException | IOException e) {
            Logger.logException(e);
        }
    }

    /**
     * Applies a wallpaper URL saved while downloading was not allowed. Nothing happens if none is
     * saved or the connection check fails.
     */
    private void applySavedWallpaper(Context context) throws IOException {
        String offlineWallpaper = AppPreferences.getLastOfflineWallpaper(context);
        if (!isSyncAllowed(context) || offlineWallpaper == null) return;

        Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Found offline wallpaper " + offlineWallpaper + ".");
        setWallpaper(context, offlineWallpaper);
    }

    private boolean isSyncAllowed(Context context) {
        if (!AppUtils.isNetworkConnected(context)) {
            Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "No connection.");
            return false;
        }

        // Refuses when cellular use is off and the active network is a cellular one.
        if (!AppPreferences.isUseCellData(context) && AppUtils.isCellularNetwork(context)) {
            Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "No syncing over cellular connection.");
            return false;
        }
        return true;
    }

    /**
     * Records the highest incoming device event id without applying the events.
     */
    private void recordLatestDeviceEventId(Context context) {
        int lastDeviceEventId = AppPreferences.getLastSatelliteDeviceEventId(context);
        DeviceEventsApi deviceEventsApi = new DeviceEventsApi(context);

        try {
            List<DeviceEvent> events = deviceEventsApi.fetchDeviceEvents(lastDeviceEventId).getDeviceEvents();
            if (events != null && events.size() != 0) {
                int newLastId = -1;
                for (DeviceEvent event : events) {
                    // Same max-id scan as applyDeviceEvents, starting from -1.
                    newLastId = Integer.parseInt(event.id) > newLastId ? Integer.parseInt(event.id) : newLastId;
                }
                AppPreferences.setLastSatelliteDeviceEventId(context, newLastId);
            } else {
                Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "No incoming device events.");
            }
        } catch (ApiException e) {
            Logger.logException(e);
        }
    }

    /**
     * Requests a bitmap 1.5 times the screen width, e.g. a 1080-pixel-wide screen gives 1620, with
     * height equal to the second screen dimension.
     */
    private void setWallpaper(Context context, String urlString) throws IOException {
        final int[] screenSize = DisplayUtils.getRealScreenSize(context);
        final int wallpaperDesiredMinimumWidth = screenSize[0];
        final int largestDimension = screenSize[1];
        final Bitmap targetBitmap = ImageLoader.loadBitmap(context, urlString, true,
                (int) (wallpaperDesiredMinimumWidth * 1.5f), largestDimension);
        // A null bitmap returns without reaching finally, so the saved offline URL stays and is
        // retried later.
        if (targetBitmap == null) return;

        WallpaperManager wm = WallpaperManager.getInstance(context);
        Drawable drawable = null;
        try {
            // Captures the current wallpaper first so it can be restored if setBitmap fails.
            drawable = wm.getDrawable();
            wm.setBitmap(targetBitmap);
        } catch (IOException e) {
            Logger.logException(e);

            if (drawable != null) {
                Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Falling back to the previous wallpaper.");
                // Assumes the previous drawable is a BitmapDrawable; any other type throws
                // ClassCastException.
                wm.setBitmap(((BitmapDrawable) drawable).getBitmap());
            } else {
                throw e;
            }
        } finally {
            // Clears the saved URL whether setting the wallpaper succeeded, fell back or threw.
            AppPreferences.setLastOfflineWallpaper(context, null);
        }
    }

    private static boolean playMusic(Context context, int streamType, String query) {

        boolean playSong = true;
        // STREAM_RING plays regardless of the headset; 0 needs a wired headset, any other value needs none
        if (streamType != AudioManager.STREAM_RING
                && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn() != (streamType == 0)) {
            playSong = false;
        }

        if (playSong) {
            final Intent intent = new Intent("android.media.action.MEDIA_PLAY_FROM_SEARCH");
            intent.putExtra("android.intent.extra.focus", "vnd.android.cursor.item/*");
            intent.putExtra("query", query == null ? "" : query);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // replaces whatever task the player already had.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Logger.logException(e);
                return false;
            }
        }
        return false;
    }

    private static boolean startNavigation(Context context, String query, String method) {
        unlockAndWake(context);

        // The query is concatenated without encoding, so characters like & or # in it change the
        // URI.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + query + "&mode=" + method);
        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    private static void unlockAndWake(Context context) {
        String tag = DeviceSyncTask.class.getName();

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock(tag);
        lock.disableKeyguard();


        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, tag);
        // Acquiring and immediately releasing with ACQUIRE_CAUSES_WAKEUP and ON_AFTER_RELEASE
        // turns the screen on briefly, without holding the lock.
        wakeLock.acquire();
        wakeLock.release();
    }

    private static boolean setWifiEnabled(Context context, boolean shouldEnable) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns true only when a change was requested, not whether it took effect.
        boolean stateChanged = wifiManager.isWifiEnabled() != shouldEnable;
        if (stateChanged) {
            wifiManager.setWifiEnabled(shouldEnable);
        }

        return stateChanged;
    }

    private static boolean setBluetoothEnabled(boolean shouldEnable) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without bluetooth, which would throw here.
        boolean stateChanged = adapter.isEnabled() != shouldEnable;
        if (stateChanged) {
            if (shouldEnable) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        }
        return stateChanged;
    }

    private void setVolume(Context context, DeviceEvent.DeviceEventData eventData) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // volume is a fraction of the ring maximum, e.g. 0.5 with a maximum of 7 gives 3 after
        // truncation.
        int newVolume = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) * eventData.volume);
        // Vibrate takes precedence over volume; silent applies only when volume is exactly zero.
        // Neither branch changes stream volumes.
        if (eventData.vibrate) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if (eventData.volume == 0.00) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, newVolume, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, newVolume, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, newVolume, 0);
        }
    }

    private void syncWifiChanges() {
        List<String> eventFiredTimes = WifiEventStore.getWifiEvents(context);
        List<String> eventsToRemove = new ArrayList<>();
        for (String eventTime : eventFiredTimes) {
            Logger.logInfo(DeviceSyncTask.class, "Relay-Device", "Syncing Wifi change events.");
            // Unlike the trigger loops, a failed post does not stop the loop; only posted events
            // are removed, and the rest stay queued.
            if (SyncHttpClient.postToUrl(context, "https://satellite-device-android.relay.example/mobile/device_events", eventTime)) {
                eventsToRemove.add(eventTime);
            }
        }
        WifiEventStore.removeWifiEvents(context, eventsToRemove);
    }

    /**
     * Connected triggers are posted first. A failure stops everything, including all disconnected
     * triggers.
     */
    private boolean syncDeviceChannels() {
        List<BluetoothEvent> connected = AppPreferences.getBluetoothConnectedTriggers(context);
        List<BluetoothEvent> disconnected = AppPreferences.getBluetoothDisconnectedTriggers(context);
        if (connected != null) {
            for (BluetoothEvent event : connected) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-device-android.relay.example/mobile/device_events", AppPreferences.bluetoothGson.toJson(event))) {
                    AppPreferences.removeBluetoothConnectedTrigger(context, event);
                } else {
                    return false;
                }
            }
        }
        if (disconnected != null) {
            for (BluetoothEvent event : disconnected) {
                if (SyncHttpClient.postToUrl(context, "https://satellite-device-android.relay.example/mobile/device_events", AppPreferences.bluetoothGson.toJson(event))) {
                    AppPreferences.removeBluetoothDisconnectedTrigger(context, event);
                } else {
                    return false;
                }
            }
        }
        return true;
    }
}
