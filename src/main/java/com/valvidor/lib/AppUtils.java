package com.valvidor.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.Location;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.Trigger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.sprinkles.Query;

/**
 * Helpers shared by the apps: the running app, the device, colours, time stamps and whether the
 * user has recipes on the phone's own channels.
 */
public final class AppUtils {

    /** The DO apps' own trigger channels. */
    private static final String DO_BUTTON_CHANNEL_ID = "1108205771";
    private static final String DO_CAMERA_CHANNEL_ID = "832369883";
    private static final String DO_NOTE_CHANNEL_ID = "1685819366";

    /** The phone's own channels: device (Wi-Fi, Bluetooth and device actions), photos and battery. */
    private static final String DEVICE_CHANNEL_ID = "1089090894";
    private static final String PHOTO_CHANNEL_ID = "1329116480";
    private static final String BATTERY_CHANNEL_ID = "1034215862";

    private AppUtils() {
    }

    //=========================================================================================
    // The running app
    //=========================================================================================

    /**
     * @return whether the configured app is one of the DO apps; false before configuration.
     */
    public static boolean isDoApp(Context context) {
        try {
            return ConfigManager.getConfig(context).getActionType() != AppType.IFTTT;
        } catch (ResponseException e) {
            return false;
        }
    }

    /**
     * @return whether the channel is a DO app's own trigger channel.
     */
    public static boolean isDoAppId(String channelId) {
        return DO_BUTTON_CHANNEL_ID.equals(channelId) || DO_CAMERA_CHANNEL_ID.equals(channelId)
                || DO_NOTE_CHANNEL_ID.equals(channelId);
    }

    /**
     * @return the configured DO app's trigger channel id, null for the main app.
     */
    public static String getAppStatementId(Context context) {
        AppType appType = AccountManager2.getInstance(context).getAppType();
        if (appType == null) {
            return null;
        }
        switch (appType) {
            case DO_BUTTON:
                return DO_BUTTON_CHANNEL_ID;
            case DO_CAMERA:
                return DO_CAMERA_CHANNEL_ID;
            case DO_NOTE:
                return DO_NOTE_CHANNEL_ID;
            default:
                return null;
        }
    }

    /**
     * @return the id of the trigger on the DO app's channel, or null if the channel is not stored.
     */
    public static String getAppSupportId(Context context) {
        Channel channel = Channels.findChannel(getAppStatementId(context));
        if (channel == null || channel.triggersString == null) {
            return null;
        }
        List<Trigger> triggers = new Gson().fromJson(channel.triggersString, new TypeToken<List<Trigger>>() {}.getType());
        return triggers == null || triggers.isEmpty() ? null : triggers.get(0).id;
    }

    public static String getAppDisplayName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * @return the app's name without spaces.
     */
    public static String getAppLabelCompact(Context context) {
        return getAppDisplayName(context).replace(" ", "");
    }

    /**
     * @return the version name, empty if the package has none.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void lockPortraitOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //=========================================================================================
    // The device
    //=========================================================================================

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getDeviceIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dpToPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @return whether the active network is a cellular one, where syncing needs the user's consent.
     */
    public static boolean isCellularNetwork(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Deletes the files and folders in the cache folder except those named.
     */
    public static void deleteCacheFilesExcept(Context context, String... keep) {
        List<String> kept = keep == null ? new ArrayList<String>() : Arrays.asList(keep);
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (!kept.contains(file.getName())) {
                    delete(file);
                }
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    //=========================================================================================
    // Colours, time and places
    //=========================================================================================

    /**
     * Parses "#rrggbb" or "rrggbb" (also with alpha); a missing or invalid colour gives the default.
     */
    public static int parseColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static int parseColorWithDefault(String color, Context context) {
        return parseColor(color, context.getResources().getColor(ColorRes.ifttt_default_recipe_background));
    }

    public static int channelColorWithDefault(String brandColor, Context context) {
        return parseColorWithDefault(brandColor, context);
    }

    public static int channelColorWithDefault(Channel channel, Context context) {
        return parseColorWithDefault(channel == null ? null : channel.brandColor, context);
    }

    /**
     * @return the time as ISO 8601 with the zone offset, e.g. 2015-03-01T09:30:00-0800.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }

    public static Long currentTimestampSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String[] concatArrays(String[]... arrays) {
        List<String> all = new ArrayList<String>();
        for (String[] array : arrays) {
            all.addAll(Arrays.asList(array));
        }
        return all.toArray(new String[all.size()]);
    }

    public static double distanceMeters(double latitude, double longitude, double toLatitude, double toLongitude) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, toLatitude, toLongitude, results);
        return results[0];
    }

    /**
     * @return a never-expiring circular geofence for the stored region, watching the transitions its
     * region type names.
     */
    public static Geofence toGeofence(Location location) {
        int transitions;
        if (Location.ENTER_LOCATION.equals(location.region_type)) {
            transitions = Geofence.GEOFENCE_TRANSITION_ENTER;
        } else if (Location.EXIT_LOCATION.equals(location.region_type)) {
            transitions = Geofence.GEOFENCE_TRANSITION_EXIT;
        } else if (Location.DWELL_LOCATION.equals(location.region_type)) {
            transitions = Geofence.GEOFENCE_TRANSITION_DWELL;
        } else {
            transitions = Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;
        }
        return new Geofence.Builder()
                .setRequestId(location.id)
                .setCircularRegion(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude),
                        Float.parseFloat(location.radius))
                .setTransitionTypes(transitions)
                .setLoiteringDelay(0)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
    }

    //=========================================================================================
    // Recipes on the phone's own channels (stored, not deleted)
    //=========================================================================================

    /**
     * @return whether an enabled recipe is triggered by the battery channel.
     */
    public static boolean hasDefaultRecipe() {
        return !PersonalRecipeDao.getRecipesByTriggerChannel(BATTERY_CHANNEL_ID, true).isEmpty();
    }

    /**
     * @return whether a recipe, enabled or not, uses the device channel as its trigger (when
     * asTrigger) or as its action (when asAction).
     */
    public static boolean hasPrimaryRecipe(boolean asTrigger, boolean asAction) {
        return hasDeviceRecipe(asTrigger, asAction, null);
    }

    /**
     * @return whether an enabled recipe uses the device channel as its trigger (when asTrigger) or
     * as its action (when asAction).
     */
    public static boolean hasSecondaryRecipe(boolean asTrigger, boolean asAction) {
        return hasDeviceRecipe(asTrigger, asAction, true);
    }

    private static boolean hasDeviceRecipe(boolean asTrigger, boolean asAction, Boolean enabled) {
        return asTrigger && !PersonalRecipeDao.getRecipesByTriggerChannel(DEVICE_CHANNEL_ID, enabled).isEmpty()
                || asAction && !PersonalRecipeDao.getRecipesByActionChannel(DEVICE_CHANNEL_ID, enabled).isEmpty();
    }

    /**
     * @return whether an enabled recipe is triggered by the photo channel.
     */
    public static boolean hasThirdRecipe() {
        return !PersonalRecipeDao.getRecipesByTriggerChannel(PHOTO_CHANNEL_ID, true).isEmpty();
    }

    /**
     * @return whether a recipe with this trigger, in the given enabled state, is stored.
     */
    public static boolean hasRecipeWithTrigger(String triggerId, boolean enabled) {
        return !Query.many(PersonalRecipe.class,
                "SELECT * FROM personal_recipe WHERE trigger_id=? AND enabled=? AND is_tombstoned=0",
                triggerId, enabled ? 1 : 0).get().isEmpty();
    }
}
