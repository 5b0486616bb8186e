package com.valvidor.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Reads and writes single values in a named private preferences file.
 */
public final class SharedPrefs {

    private SharedPrefs() {
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored string, or null if none is stored.
     */
    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return prefs(context, file).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long defaultValue) {
        return prefs(context, file).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return prefs(context, file).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static boolean contains(Context context, String file, String key) {
        return prefs(context, file).contains(key);
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }

    /**
     * Removes every key of the file except those listed; a null list keeps none.
     */
    public static void clearAllExcept(Context context, String file, List<String> keep) {
        SharedPreferences preferences = prefs(context, file);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (keep == null || !keep.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
