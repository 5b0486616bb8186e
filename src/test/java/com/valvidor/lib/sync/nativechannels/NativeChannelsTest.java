package com.valvidor.lib.sync.nativechannels;

import static com.valvidor.lib.StandInSession.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.BuildType;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.config.ClientInfo;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.database.DatabaseManager;
import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.User;
import com.valvidor.lib.sync.SyncManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiServer;

/**
 * The phone's own channels, from the broadcast that the manifest routes to a receiver to what the
 * satellite stand-in receives.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChannelsTest {
    private Application app;
    private ApiServer server;
    private String token;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // One server serves every test and keeps what earlier tests sent, so the tests compare
        // counts before and after rather than totals.
        server = ApiServer.shared();
        // Sync tasks run their background part on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConfigManager.initConfig(app, AppType.DO_BUTTON, new ClientInfo("local-client", "local-secret", "local-client", "local-secret"),
                null, null, 0, BuildType.DEBUG);
        DatabaseManager.initialize(app);
        StandInSession.pointAppAtStandIn(app);
        // The token request goes out with no bearer token. The client id and secret in its body
        // match those given to ConfigManager.
        token = JsonParser.parseString(call(null, "POST", "/users/token", "{\"client_id\":\"local-client\",\"client_secret\":\"local-secret\","
                + "\"email\":\"team@mail.example\",\"password\":\"team-pass-1\"}")).getAsJsonObject().get("access_token").getAsString();
        // These three settings make the app look signed in as user "1" of account "doteam" without
        // any sign-in screen.
        AppPreferences.setTempAccessToken(app, token);
        AppPreferences.setSelectedAccount(app, "doteam");
        User user = new User();
        user.id = "1";
        AppPreferences.setUser(app, user);
    }

    @Test
    public void unpluggingPostsOneBatteryEventWithTheRealLevel() throws Exception {
        recipe("1034215862", null);
        // The broadcast is sticky so the battery state can still be read afterwards. A level of 37
        // on a scale of 50 is the 74 percent expected below, and EXTRA_PLUGGED 0 means running on
        // battery.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // Counts are taken before the broadcasts because the shared server may already hold such
        // events.
        int before = received("battery_unplugged").size();
        int okayBefore = received("battery_okay").size();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // BATTERY_OKAY goes out in the same round, so it must post its own event alongside the
        // unplug.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        runStartedServices();

        List<JsonObject> events = received("battery_unplugged");
        assertEquals(before + 1, events.size());
        // The percentage comes from the sticky intent: 37 / 50 × 100 = 74.
        assertEquals(74, events.get(events.size() - 1).getAsJsonObject("event_data").get("battery_percentage").getAsInt());
        assertEquals(okayBefore + 1, received("battery_okay").size());
    }

    @Test
    public void bluetoothAndWifiConnectionsArrive() throws Exception {
        recipe("1089090894", null);
        // Reading a Bluetooth device's name needs BLUETOOTH_CONNECT on newer platform levels, and
        // the event carries that name.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Car kit");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set in quotes, the way WifiInfo reports it. The events carry it without
        // them.
        shadowOf(wifi).setSSID("\"Home\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        String[] types = {"bluetooth_connected", "bluetooth_disconnected", "connect_to_wifi", "disconnect_from_wifi"};
        int[] before = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            before[i] = received(types[i]).size();
        }

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // A repeated state is no new event.
        wifiBroadcast(NetworkInfo.State.CONNECTED);
        wifiBroadcast(NetworkInfo.State.CONNECTED);
        wifiBroadcast(NetworkInfo.State.DISCONNECTED);
        runStartedServices();

        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], before[i] + 1, received(types[i]).size());
        }
        // get(before[0]) is the first event this test posted.
        assertEquals("Car kit", received("bluetooth_connected").get(before[0]).getAsJsonObject("event_data").get("device_name").getAsString());
        assertEquals("Home", received("connect_to_wifi").get(before[2]).getAsJsonObject("event_data").get("ssid").getAsString());
        assertEquals("Home", received("disconnect_from_wifi").get(before[3]).getAsJsonObject("event_data").get("ssid").getAsString());
    }

    /** Adds the shared recipe and presses its button once, which runs it on the server. */
    private void pressSharedRecipe(String sharedRecipeId) throws Exception {
        call(token, "POST", "/appviews/shared_recipes/" + sharedRecipeId, "");
        JsonArray recipes = JsonParser.parseString(call(token, "GET", "/personal_recipes", null)).getAsJsonArray();
        // The last personal recipe in the list is taken to be the one just added.
        String recipeId = recipes.get(recipes.size() - 1).getAsJsonObject().get("id").getAsString();
        // The command carries the token in its body, so the request itself goes out with no token.
        call(null, "POST", "/mobile/commands", "{\"access_token\":\"" + token + "\",\"channel_id\":\"1108205771\",\"statement_id\":\"" + recipeId + "\"}");
    }

    private void wifiBroadcast(NetworkInfo.State state) {
        // DetailedState.valueOf(state.name()) works only for names both enums share, as CONNECTED
        // and DISCONNECTED do.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }

    @Test
    public void aQueuedVolumeActionSetsTheRingerAfterSync() throws Exception {
        recipe("1108205771", "1089090894");
        // A press runs "Quiet my phone with one press" on the server, which queues its set_volume for the phone.
        pressSharedRecipe("7002");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ringer starts at normal, so a vibrate setting can only come from the queued action.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        NativeChannelSyncLauncher.startDeviceSync(app);
        runStartedServices();

        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void aQueuedSongWithNoPlayerOnThePhoneIsPassedOver() throws Exception {
        recipe("1108205771", "1089090894");
        pressSharedRecipe("7006");
        JsonArray queued = JsonParser.parseString(call(token, "GET", "/mobile/device_events/outgoing.json", null)).getAsJsonObject().getAsJsonArray("device_events");
        // The last queued device event is the song from this press.
        String songId = queued.get(queued.size() - 1).getAsJsonObject().getAsJsonObject("device_event").get("id").getAsString();
        // No app on the phone plays music from a search.
        shadowOf(app).checkActivities(true);

        NativeChannelSyncLauncher.startDeviceSync(app);
        runStartedServices();

        // The last handled device event id has reached the song's id, so the sync moved past the
        // song rather than stopping on it.
        assertEquals(Integer.parseInt(songId), AppPreferences.getLastSatelliteDeviceEventId(app));
    }

    @Test
    public void aTransitionIntoARecipeAreaPostsOneRegionEvent() throws Exception {
        String regionId = locationRecipe();
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setLocationEnabled(true);
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known fix sits at the area's centre, 52.37, 4.89, with 20 m accuracy.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.37);
        here.setLongitude(4.89);
        here.setAccuracy(20);
        here.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The location sync registers a geofence under the area's id, which the transition below
        // needs.
        sync("LOCATION");
        assertTrue(geofenced(regionId));
        assertTrue(LocationServices.GeofencingApi.playTransition(app, regionId, Geofence.GEOFENCE_TRANSITION_ENTER));
        runStartedServices();

        List<JsonObject> events = received("region_id", regionId);
        // There is exactly one event for this id because the id is new to this run.
        assertEquals(1, events.size());
        assertEquals("entry", events.get(0).get("event_type").getAsString());
    }

    @Test
    public void aNewSignInKeepsOnlyTheGeofencesOfItsRecipes() throws Exception {
        String regionId = locationRecipe();
        sync("LOCATION");
        assertTrue(geofenced(regionId));

        // The server holds no such recipe; the first sync after sign-in initializes the channels.
        SyncManager.getInstance(app).requestFirstTimeSync();
        runStartedServices();

        assertFalse(geofenced(regionId));
    }

    @Test
    public void aQueuedTextIsSentOnce() throws Exception {
        call(token, "POST", "/appviews/shared_recipes/7004", "");
        JsonArray recipes = JsonParser.parseString(call(token, "GET", "/personal_recipes", null)).getAsJsonArray();
        String recipeId = recipes.get(recipes.size() - 1).getAsJsonObject().get("id").getAsString();
        // A note runs "Text my note to me" on the server, which queues the text for the phone.
        call(null, "POST", "/mobile/commands", "{\"access_token\":\"" + token + "\",\"channel_id\":\"1685819366\",\"statement_id\":\""
                + recipeId + "\",\"text\":\"Buy milk\"}");
        // A phone's SMS service, which splitting a text asks for its subscription.
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
                new Class<?>[] {ISms.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
                        : method.getReturnType() == int.class ? 1 : method.getReturnType() == boolean.class ? false : null));
        // The proxy above returns 1 for int methods and false for boolean ones because a proxy
        // that returns null for a primitive return type throws NullPointerException.
        ShadowServiceManager.setServiceAvailability("isms", true);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

        // The first sync after sign-in runs the phone's channels, which send the text.
        SyncManager.getInstance(app).requestFirstTimeSync();
        runStartedServices();
        // The destination comes from the queued command on the server. The note's text is the only
        // part.
        assertEquals("+15550100", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(List.of("Buy milk"), sms.getLastSentMultipartTextMessageParams().getParts());

        // The next sync (an update push's) reads the queue past the text already sent.
        sms.clearLastSentMultipartTextMessageParams();
        SyncManager.getInstance(app).requestSync();
        runStartedServices();
        // Null after the clear shows the second sync sent nothing.
        assertNull(sms.getLastSentMultipartTextMessageParams());
    }

    @Test
    public void aNewPhotoWithAPhotoRecipeIsKeptAndUploaded() throws Exception {
        PersonalRecipe recipe = recipe("1329116480", null);
        // triggerId is set after recipe() because that helper takes only channel ids.
        recipe.triggerId = "904747088";
        recipe.save();
        File photo = new File(app.getFilesDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // This writes a real 40 x 30 JPEG so the path points at an image on disk.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_ADDED});
        // DATE_ADDED is in seconds since the epoch, hence the division by 1000, and it dates the
        // photo to now.
        images.addRow(new Object[] {1, photo.getPath(), System.currentTimeMillis() / 1000});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query gets the same one-row cursor, whatever its arguments.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return images; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        app.startService(syncIntent("PHOTO"));
        // After exactly two service runs, the sync service and the one it starts, the event is
        // stored but not yet sent.
        runNextService();
        runNextService();
        assertEquals(1, TriggerEvents.getAllTriggerEvents().size());
        runStartedServices();

        List<JsonObject> uploads = received("channel_id", "1329116480");
        assertEquals(photo.getPath(), uploads.get(uploads.size() - 1).getAsJsonObject("data").get("local_path").getAsString());
        // The upload removes the stored event.
        assertEquals(0, TriggerEvents.getAllTriggerEvents().size());
    }

    /** Stores an enabled recipe with the given trigger and action channels. */
    private PersonalRecipe recipe(String triggerChannelId, String actionChannelId) {
        PersonalRecipe recipe = new PersonalRecipe();
        // nanoTime ids keep the recipes of this and earlier tests apart in the database.
        recipe.id = String.valueOf(System.nanoTime());
        recipe.name = "recipe";
        recipe.enabled = true;
        recipe.triggerChannelId = triggerChannelId;
        recipe.actionChannelId = actionChannelId;
        recipe.save();
        return recipe;
    }

    /** Stores an enabled recipe that fires on entering a new area, and returns the area's id. */
    private String locationRecipe() {
        // Each call makes a fresh area id, so geofence and event lookups match only this test's
        // area.
        String regionId = "area-" + System.nanoTime();
        PersonalRecipe recipe = recipe("819446830", null);
        recipe.triggerId = "210303884";
        // The centre's lat and lng match the fix that the transition test gives the device.
        recipe.triggerFieldsString = "{\"region\":{\"id\":\"" + regionId + "\",\"type\":\"geo\",\"lat\":\"52.37\",\"lng\":\"4.89\",\"radius\":\"100\"}}";
        recipe.save();
        return regionId;
    }

    private boolean geofenced(String regionId) {
        return LocationServices.GeofencingApi.getGeofences().stream().anyMatch(g -> g.getRequestId().equals(regionId));
    }

    private Intent syncIntent(String category) {
        // The extra names the channel category to sync.
        return new Intent(app, AndroidChannelSyncService.class).putExtra("com.valvidor.ifttt.sync.DEVICE_CHANNEL_SYNC_TYPE", category);
    }

    /** Runs the phone's sync of one channel category through the manifest's service. */
    private void sync(String category) throws Exception {
        app.startService(syncIntent(category));
        runStartedServices();
    }

    /** Delivers pending broadcasts and runs each service that they start, until none is left. */
    private void runStartedServices() throws Exception {
        // The loop stops once a pass starts no service.
        while (runNextService()) {
        }
    }

    private boolean runNextService() {
        // Idling first delivers pending broadcasts, so their receivers can start services.
        shadowOf(Looper.getMainLooper()).idle();
        boolean ran = StandInSession.runNextStartedService();
        // Idling again runs the work the service posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return ran;
    }

    private List<JsonObject> received(String eventType) throws Exception {
        return received("event_type", eventType);
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> received(String key, String value) throws Exception {
        // The server's received events are read through its private field.
        java.lang.reflect.Field field = ApiServer.class.getDeclaredField("received");
        field.setAccessible(true);
        // The list is copied while holding the server's monitor and then filtered on the copy, so
        // the server can keep appending during the filter.
        synchronized (server) {
            return new ArrayList<>((List<JsonObject>) field.get(server)).stream()
                    .filter(e -> e.has(key) && value.equals(e.get(key).getAsString())).collect(Collectors.toList());
        }
    }
}
