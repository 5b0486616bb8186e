/*
 * Keeps a process-wide cache of remote feature values and fetches single keys through DeviceApi;
 * ConfigFetchCallback fills the cache when a response contains the key.
 */
package com.valvidor.lib.apps;

import android.content.Context;

import com.valvidor.lib.api.DeviceApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {

    static final Map<String, Object> cache = new HashMap<>();

    public static boolean contains(String key) {
        return cache.containsKey(key);
    }

    /**
     * Returns dft only when the key is absent; a cached value of another type makes the cast throw
     * ClassCastException.
     */
    public static <T> T getCached(String key, Class<T> klass, T dft) {
        if (contains(key)) {
            return klass.cast(cache.get(key));
        } else {
            return dft;
        }
    }

    public static void fetchValue(final Context context, final String key) {
        fetchValueAsync(context, key, null, null);
    }

    public static <T> void fetchValueAsync(final Context context, final String key, final Class<T> klass, final ResultCallback<T> callback) {
        DeviceApi api;
        api = new DeviceApi(context);
        api.fetchFeatures(Arrays.asList(key), new ConfigFetchCallback(key, callback, klass));
    }

}
