package com.valvidor.lib;

import android.content.Context;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valvidor.lib.config.ClientInfo;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.object.User;
import com.valvidor.lib.sync.nativechannels.model.BatteryEvent;
import com.valvidor.lib.sync.nativechannels.model.BluetoothEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The library's stored state. Session values live in one file that {@link #clearPreferences}
 * empties at logout; the configuration and environment live in another that survives it, and the
 * access token in a third that {@link #clearTempAccessToken} empties.
 */
public final class AppPreferences {

    /** Serializes the stored battery events and their POST bodies. */
    public static final Gson gson = new Gson();

    /** Serializes the stored Bluetooth events and their POST bodies; device names go out as typed. */
    public static final Gson bluetoothGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Session values. clearPreferences empties this file, including the pending triggers and the
     * analytics session.
     */
    private static final String PREFS = "com.valvidor.lib.ACCOUNT_PREFS";
    private static final String CONFIG_PREFS = "com.valvidor.lib.CONFIG_PREFS";
    /**
     * Only the access token lives here, so clearPreferences leaves the token and
     * clearTempAccessToken leaves the session.
     */
    private static final String TOKEN_PREFS = "com.valvidor.lib.TOKEN_PREFS";

    /**
     * Keys name stored values: renaming one loses what devices have stored under it.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_SELECTED_ACCOUNT = "selected_account";
    private static final String KEY_USER = "user";
    private static final String KEY_SHOWN_SHARED_LOGIN = "shown_shared_login";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_CLIENT_INFO = "client_info";
    private static final String KEY_ENVIRONMENT = "environment";
    private static final String KEY_LOCAL_ENV_FEED_URL = "local_env_feed_url";
    private static final String KEY_LOCAL_ENV_API_URL = "local_env_api_url";
    private static final String KEY_LOCAL_ENV_DO_URL = "local_env_do_url";
    private static final String KEY_LOCAL_ENV_CLIENT_KEY = "local_env_client_key";
    private static final String KEY_LOCAL_ENV_CLIENT_SECRET = "local_env_client_secret";
    private static final String KEY_SORT_SYNCED = "sort_synced";
    private static final String KEY_SHOW_POST_LOGIN_NUX = "show_post_login_nux";
    private static final String KEY_USE_VOLUME_BUTTONS = "use_volume_buttons";
    private static final String KEY_USE_CELL_DATA = "use_cell_data";
    private static final String KEY_PROMPT_TO_RATE_LOCK = "prompt_to_rate_lock";
    private static final String KEY_PROMPT_RATE_COUNT_DOWN_LAUNCH = "prompt_rate_count_down_launch";
    private static final String KEY_PROMPT_RATE_COUNT_DOWN_TIME = "prompt_rate_count_down_time";
    private static final String KEY_ANALYTICS_SESSION = "analytics_session";
    private static final String KEY_DEBUG_LOG = "debug_log";
    private static final String KEY_CURRENT_RECIPE = "current_recipe";
    private static final String KEY_CURRENT_SSID = "current_ssid";
    private static final String KEY_SSID_CONNECTION_EVENTS = "ssid_connection_events";
    private static final String KEY_LAST_OFFLINE_WALLPAPER = "last_offline_wallpaper";
    private static final String KEY_PREVIOUS_NETWORK_STATE = "previous_network_state";
    private static final String KEY_LAST_SATELLITE_DEVICE_EVENT_ID = "last_satellite_device_event_id";
    private static final String KEY_LAST_SATELLITE_MESSAGE_ID = "last_satellite_message_id";
    private static final String KEY_LAST_PHOTO_SYNC = "last_photo_sync";
    private static final String KEY_LAST_INACCURATE_GEOFENCE = "last_inaccurate_geofence";
    private static final String KEY_CANCEL_LOCATION = "cancel_location";
    private static final String KEY_HIDE_LOCATION_NOTIFICATION = "hide_location_notification";
    private static final String KEY_LOCATION_READDED = "location_readded";
    private static final String KEY_BATTERY_LOW_TRIGGERS = "battery_low_triggers";
    private static final String KEY_BATTERY_OKAY_TRIGGERS = "battery_okay_triggers";
    private static final String KEY_BATTERY_CONNECTED_TRIGGERS = "battery_connected_triggers";
    private static final String KEY_BATTERY_DISCONNECTED_TRIGGERS = "battery_disconnected_triggers";
    private static final String KEY_BLUETOOTH_CONNECTED_TRIGGERS = "bluetooth_connected_triggers";
    private static final String KEY_BLUETOOTH_DISCONNECTED_TRIGGERS = "bluetooth_disconnected_triggers";

    /**
     * The token keeps the element type, which erasure drops; without it Gson would not build
     * BatteryEvent or BluetoothEvent objects.
     */
    private static final Type BATTERY_EVENTS = new TypeToken<List<BatteryEvent>>() {}.getType();
    private static final Type BLUETOOTH_EVENTS = new TypeToken<List<BluetoothEvent>>() {}.getType();

    private AppPreferences() {
    }

    //=========================================================================================
    // Session
    //=========================================================================================

    /**
     * The token that signs every API request: the one stored at sign-in.
     */
    public static String getAccessToken(Context context) {
        // Reads the same value as getTempAccessToken, so clearTempAccessToken also empties this.
        return getTempAccessToken(context);
    }

    public static String getTempAccessToken(Context context) {
        return SharedPrefs.getString(context, TOKEN_PREFS, KEY_ACCESS_TOKEN);
    }

    public static void setTempAccessToken(Context context, String accessToken) {
        SharedPrefs.putString(context, TOKEN_PREFS, KEY_ACCESS_TOKEN, accessToken);
    }

    public static void clearTempAccessToken(Context context) {
        // Nothing is excepted, so the whole token file goes; the session file is left.
        SharedPrefs.clearAllExcept(context, TOKEN_PREFS, null);
    }

    public static String getSelectedAccount(Context context) {
        return SharedPrefs.getString(context, PREFS, KEY_SELECTED_ACCOUNT);
    }

    public static void setSelectedAccount(Context context, String accountName) {
        SharedPrefs.putString(context, PREFS, KEY_SELECTED_ACCOUNT, accountName);
    }

    public static User getUser(Context context) {
        // Gson returns null for null input, so this is null when no user is stored.
        return gson.fromJson(SharedPrefs.getString(context, PREFS, KEY_USER), User.class);
    }

    public static void setUser(Context context, User user) {
        // A null user is stored as null rather than as the text "null".
        SharedPrefs.putString(context, PREFS, KEY_USER, user == null ? null : gson.toJson(user));
    }

    /**
     * True until a sign-in or logout clears it, so the shared-login panel is offered on first start.
     */
    public static boolean hasShownSharedLogin(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_SHOWN_SHARED_LOGIN, true);
    }

    public static void setShownSharedLogin(Context context, boolean shown) {
        SharedPrefs.putBoolean(context, PREFS, KEY_SHOWN_SHARED_LOGIN, shown);
    }

    /**
     * Clears the session values; the configuration, client info and environment are kept.
     */
    public static void clearPreferences(Context context) {
        // Also drops the pending battery and Bluetooth triggers, the analytics session and the
        // rate prompt state. The token file is not touched.
        SharedPrefs.clearAllExcept(context, PREFS, null);
    }

    //=========================================================================================
    // Configuration
    //=========================================================================================

    /**
     * @return the stored configuration, or null if none is set.
     */
    public static Config getConfig(Context context) {
        return gson.fromJson(SharedPrefs.getString(context, CONFIG_PREFS, KEY_CONFIG), Config.class);
    }

    public static void setConfig(Context context, Config config) {
        // Gson writes a null config as "null", which getConfig reads back as null.
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_CONFIG, gson.toJson(config));
    }

    public static ClientInfo getClientInfo(Context context) {
        return gson.fromJson(SharedPrefs.getString(context, CONFIG_PREFS, KEY_CLIENT_INFO), ClientInfo.class);
    }

    public static void setClientInfo(Context context, ClientInfo clientInfo) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_CLIENT_INFO, gson.toJson(clientInfo));
    }

    /**
     * @return the chosen environment, PROD when none was chosen.
     */
    public static Environment2 getEnvironment(Context context) {
        String name = SharedPrefs.getString(context, CONFIG_PREFS, KEY_ENVIRONMENT);
        // valueOf throws IllegalArgumentException for a stored name no longer among Environment2's
        // constants.
        return name == null ? Environment2.PROD : Environment2.valueOf(name);
    }

    public static void setEnvironment(Context context, Environment2 environment) {
        // Stored by name, so renaming a constant makes getEnvironment throw on devices holding the
        // old name.
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_ENVIRONMENT, environment.name());
    }

    public static String getLocalEnvFeedUrl(Context context) {
        return getLocalEnv(context, KEY_LOCAL_ENV_FEED_URL);
    }

    public static void setLocalEnvFeedUrl(Context context, String url) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_LOCAL_ENV_FEED_URL, url);
    }

    public static String getLocalEnvApiUrl(Context context) {
        return getLocalEnv(context, KEY_LOCAL_ENV_API_URL);
    }

    public static void setLocalEnvApiUrl(Context context, String url) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_LOCAL_ENV_API_URL, url);
    }

    public static void setLocalEnvDoUrl(Context context, String url) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_LOCAL_ENV_DO_URL, url);
    }

    public static String getLocalEnvClientKey(Context context) {
        return getLocalEnv(context, KEY_LOCAL_ENV_CLIENT_KEY);
    }

    public static void setLocalEnvClientKey(Context context, String clientKey) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_LOCAL_ENV_CLIENT_KEY, clientKey);
    }

    public static String getLocalEnvClientSecret(Context context) {
        return getLocalEnv(context, KEY_LOCAL_ENV_CLIENT_SECRET);
    }

    public static void setLocalEnvClientSecret(Context context, String clientSecret) {
        SharedPrefs.putString(context, CONFIG_PREFS, KEY_LOCAL_ENV_CLIENT_SECRET, clientSecret);
    }

    /** Local environment fields read as empty text until entered. */
    private static String getLocalEnv(Context context, String key) {
        String value = SharedPrefs.getString(context, CONFIG_PREFS, key);
        return value == null ? "" : value;
    }

    //=========================================================================================
    // Flags and settings
    //=========================================================================================

    public static boolean isSortSynced(Context context) {
        // Defaults to true, unlike most flags here.
        return SharedPrefs.getBoolean(context, PREFS, KEY_SORT_SYNCED, true);
    }

    public static void setSortSynced(Context context, boolean synced) {
        SharedPrefs.putBoolean(context, PREFS, KEY_SORT_SYNCED, synced);
    }

    public static boolean isShowPostLoginNux(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_SHOW_POST_LOGIN_NUX, false);
    }

    public static void setShowPostLoginNux(Context context, boolean show) {
        SharedPrefs.putBoolean(context, PREFS, KEY_SHOW_POST_LOGIN_NUX, show);
    }

    public static boolean isUseVolumeButtons(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_USE_VOLUME_BUTTONS, false);
    }

    public static void setUseVolumeButtons(Context context, boolean use) {
        SharedPrefs.putBoolean(context, PREFS, KEY_USE_VOLUME_BUTTONS, use);
    }

    /** Syncing over a cellular connection is allowed unless turned off. */
    public static boolean isUseCellData(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_USE_CELL_DATA, true);
    }

    public static boolean isPromptToRateLock(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_PROMPT_TO_RATE_LOCK, false);
    }

    public static void setPromptToRateLock(Context context, boolean lock) {
        SharedPrefs.putBoolean(context, PREFS, KEY_PROMPT_TO_RATE_LOCK, lock);
    }

    public static int getPromptRateCountDownLaunch(Context context) {
        // 0 when no count-down has been stored.
        return SharedPrefs.getInt(context, PREFS, KEY_PROMPT_RATE_COUNT_DOWN_LAUNCH, 0);
    }

    public static void setPromptRateCountDownLaunch(Context context, int launches) {
        SharedPrefs.putInt(context, PREFS, KEY_PROMPT_RATE_COUNT_DOWN_LAUNCH, launches);
    }

    /**
     * @return when the rate count-down started, -1 before it has.
     */
    public static long getPromptRateCountDownTime(Context context) {
        return SharedPrefs.getLong(context, PREFS, KEY_PROMPT_RATE_COUNT_DOWN_TIME, -1);
    }

    public static void setPromptRateCountDownTime(Context context, long time) {
        SharedPrefs.putLong(context, PREFS, KEY_PROMPT_RATE_COUNT_DOWN_TIME, time);
    }

    /**
     * @return the analytics session id, created on first use and kept until logout.
     */
    public static String getAnalyticsSession(Context context) {
        String session = SharedPrefs.getString(context, PREFS, KEY_ANALYTICS_SESSION);
        if (session == null) {
            session = UUID.randomUUID().toString();
            SharedPrefs.putString(context, PREFS, KEY_ANALYTICS_SESSION, session);
        }
        return session;
    }

    public static String getDebugLog(Context context) {
        String log = SharedPrefs.getString(context, PREFS, KEY_DEBUG_LOG);
        // Empty text, not null, when nothing is stored.
        return log == null ? "" : log;
    }

    //=========================================================================================
    // Recipes and device state
    //=========================================================================================

    public static String getCurrentRecipe(Context context) {
        return SharedPrefs.getString(context, PREFS, KEY_CURRENT_RECIPE);
    }

    public static void setCurrentRecipe(Context context, String recipeId) {
        SharedPrefs.putString(context, PREFS, KEY_CURRENT_RECIPE, recipeId);
    }

    public static String getCurrentSsid(Context context) {
        return SharedPrefs.getString(context, PREFS, KEY_CURRENT_SSID);
    }

    public static void setCurrentSsid(Context context, String ssid) {
        SharedPrefs.putString(context, PREFS, KEY_CURRENT_SSID, ssid);
    }

    public static String getSsidConnectionEvents(Context context) {
        return SharedPrefs.getString(context, PREFS, KEY_SSID_CONNECTION_EVENTS);
    }

    public static void setSsidConnectionEvents(Context context, String eventsJson) {
        SharedPrefs.putString(context, PREFS, KEY_SSID_CONNECTION_EVENTS, eventsJson);
    }

    public static String getLastOfflineWallpaper(Context context) {
        return SharedPrefs.getString(context, PREFS, KEY_LAST_OFFLINE_WALLPAPER);
    }

    public static void setLastOfflineWallpaper(Context context, String url) {
        SharedPrefs.putString(context, PREFS, KEY_LAST_OFFLINE_WALLPAPER, url);
    }

    /**
     * @return the last Wi-Fi network state stored, or null if none is. Only the state is kept: a
     * parcel is no format to store.
     */
    public static NetworkInfo.State getPreviousNetworkState(Context context) {
        String stored = SharedPrefs.getString(context, PREFS, KEY_PREVIOUS_NETWORK_STATE);
        return stored == null ? null : NetworkInfo.State.valueOf(stored);
    }

    public static void setPreviousNetworkState(Context context, NetworkInfo.State state) {
        // state must not be null; it is stored by name, such as "CONNECTED".
        SharedPrefs.putString(context, PREFS, KEY_PREVIOUS_NETWORK_STATE, state.name());
    }

    public static int getLastSatelliteDeviceEventId(Context context) {
        // "None" is -1 here but 0 for the satellite message id below; callers must test each
        // against its own value.
        return SharedPrefs.getInt(context, PREFS, KEY_LAST_SATELLITE_DEVICE_EVENT_ID, -1);
    }

    public static void setLastSatelliteDeviceEventId(Context context, int id) {
        SharedPrefs.putInt(context, PREFS, KEY_LAST_SATELLITE_DEVICE_EVENT_ID, id);
    }

    public static int getLastSatelliteMessageId(Context context) {
        return SharedPrefs.getInt(context, PREFS, KEY_LAST_SATELLITE_MESSAGE_ID, 0);
    }

    public static void setLastSatelliteMessageId(Context context, int id) {
        SharedPrefs.putInt(context, PREFS, KEY_LAST_SATELLITE_MESSAGE_ID, id);
    }

    /**
     * @return the time in seconds of the last photo scan, or null before the first.
     */
    public static Long getLastPhotoSync(Context context) {
        return getNullableLong(context, KEY_LAST_PHOTO_SYNC);
    }

    public static void setLastPhotoSync(Context context, Long seconds) {
        SharedPrefs.putLong(context, PREFS, KEY_LAST_PHOTO_SYNC, seconds);
    }

    /**
     * @return when the last inaccurate geofence event came, or null if none has.
     */
    public static Long getLastInaccurateGeofence(Context context) {
        return getNullableLong(context, KEY_LAST_INACCURATE_GEOFENCE);
    }

    public static void setLastInaccurateGeofence(Context context, Long time) {
        SharedPrefs.putLong(context, PREFS, KEY_LAST_INACCURATE_GEOFENCE, time);
    }

    /**
     * @return when the location notification was dismissed, -1 if it never was.
     */
    public static Long getCancelLocation(Context context) {
        // Boxed from a long, so never null here, unlike the two getters above; -1 means never.
        return SharedPrefs.getLong(context, PREFS, KEY_CANCEL_LOCATION, -1);
    }

    public static void setCancelLocation(Context context, long time) {
        SharedPrefs.putLong(context, PREFS, KEY_CANCEL_LOCATION, time);
    }

    public static boolean isHideLocationNotification(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_HIDE_LOCATION_NOTIFICATION, false);
    }

    public static void setHideLocationNotification(Context context, boolean hide) {
        SharedPrefs.putBoolean(context, PREFS, KEY_HIDE_LOCATION_NOTIFICATION, hide);
    }

    public static boolean isLocationReadded(Context context) {
        return SharedPrefs.getBoolean(context, PREFS, KEY_LOCATION_READDED, false);
    }

    public static void setLocationReadded(Context context, boolean readded) {
        SharedPrefs.putBoolean(context, PREFS, KEY_LOCATION_READDED, readded);
    }

    private static Long getNullableLong(Context context, String key) {
        // contains is checked first because getLong's default cannot tell a stored 0 from an
        // absent key: a stored 0 gives 0, an absent key gives null.
        return SharedPrefs.contains(context, PREFS, key) ? SharedPrefs.getLong(context, PREFS, key, 0) : null;
    }

    //=========================================================================================
    // Stored battery and Bluetooth triggers, waiting to be posted
    //=========================================================================================

    public static List<BatteryEvent> getBatteryLowTriggers(Context context) {
        // Battery lists go through gson and Bluetooth lists through bluetoothGson. Each key must
        // keep its Gson, since removal compares JSON text.
        return getEvents(context, KEY_BATTERY_LOW_TRIGGERS, BATTERY_EVENTS, gson);
    }

    public static void addBatteryLowTrigger(Context context, BatteryEvent event) {
        addEvent(context, KEY_BATTERY_LOW_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static void removeBatteryLowTrigger(Context context, BatteryEvent event) {
        removeEvent(context, KEY_BATTERY_LOW_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static List<BatteryEvent> getBatteryOkayTriggers(Context context) {
        return getEvents(context, KEY_BATTERY_OKAY_TRIGGERS, BATTERY_EVENTS, gson);
    }

    public static void addBatteryOkayTrigger(Context context, BatteryEvent event) {
        addEvent(context, KEY_BATTERY_OKAY_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static void removeBatteryOkayTrigger(Context context, BatteryEvent event) {
        removeEvent(context, KEY_BATTERY_OKAY_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static List<BatteryEvent> getBatteryConnectedTriggers(Context context) {
        return getEvents(context, KEY_BATTERY_CONNECTED_TRIGGERS, BATTERY_EVENTS, gson);
    }

    public static void addBatteryConnectedTrigger(Context context, BatteryEvent event) {
        addEvent(context, KEY_BATTERY_CONNECTED_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static void removeBatteryConnectedTrigger(Context context, BatteryEvent event) {
        removeEvent(context, KEY_BATTERY_CONNECTED_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static List<BatteryEvent> getBatteryDisconnectedTriggers(Context context) {
        return getEvents(context, KEY_BATTERY_DISCONNECTED_TRIGGERS, BATTERY_EVENTS, gson);
    }

    public static void addBatteryDisconnectedTrigger(Context context, BatteryEvent event) {
        addEvent(context, KEY_BATTERY_DISCONNECTED_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static void removeBatteryDisconnectedTrigger(Context context, BatteryEvent event) {
        removeEvent(context, KEY_BATTERY_DISCONNECTED_TRIGGERS, BATTERY_EVENTS, gson, event);
    }

    public static List<BluetoothEvent> getBluetoothConnectedTriggers(Context context) {
        return getEvents(context, KEY_BLUETOOTH_CONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson);
    }

    public static void addBluetoothConnectedTrigger(Context context, BluetoothEvent event) {
        addEvent(context, KEY_BLUETOOTH_CONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson, event);
    }

    public static void removeBluetoothConnectedTrigger(Context context, BluetoothEvent event) {
        removeEvent(context, KEY_BLUETOOTH_CONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson, event);
    }

    public static List<BluetoothEvent> getBluetoothDisconnectedTriggers(Context context) {
        return getEvents(context, KEY_BLUETOOTH_DISCONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson);
    }

    public static void addBluetoothDisconnectedTrigger(Context context, BluetoothEvent event) {
        addEvent(context, KEY_BLUETOOTH_DISCONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson, event);
    }

    public static void removeBluetoothDisconnectedTrigger(Context context, BluetoothEvent event) {
        removeEvent(context, KEY_BLUETOOTH_DISCONNECTED_TRIGGERS, BLUETOOTH_EVENTS, bluetoothGson, event);
    }

    /** The stored list, empty when none is stored. */
    private static <T> List<T> getEvents(Context context, String key, Type type, Gson gson) {
        List<T> events = gson.fromJson(SharedPrefs.getString(context, PREFS, key), type);
        // A new empty list when nothing is stored; changes to the returned list are not saved
        // until written back.
        return events == null ? new ArrayList<T>() : events;
    }

    /**
     * Synchronized on the class, so every add and remove, for all keys, runs one at a time and
     * none loses another's change within this process. getEvents itself takes no lock.
     */
    private static synchronized <T> void addEvent(Context context, String key, Type type, Gson gson, T event) {
        List<T> events = getEvents(context, key, type, gson);
        events.add(event);
        // The whole list is rewritten on each add; passing the type writes it as a list of the
        // declared element type.
        SharedPrefs.putString(context, PREFS, key, gson.toJson(events, type));
    }

    /** Removes the first stored event whose JSON equals the given one's. */
    private static synchronized <T> void removeEvent(Context context, String key, Type type, Gson gson, T event) {
        List<T> events = getEvents(context, key, type, gson);
        // Matching is by JSON text, not equals. Only the first match goes: removing A from [A, A,
        // B] leaves [A, B].
        String json = gson.toJson(event);
        for (Iterator<T> iterator = events.iterator(); iterator.hasNext(); ) {
            if (json.equals(gson.toJson(iterator.next()))) {
                iterator.remove();
                break;
            }
        }
        // Written back even when nothing matched, leaving the list as it was.
        SharedPrefs.putString(context, PREFS, key, gson.toJson(events, type));
    }
}
