/*
 * Receives the JSON result of a feature fetch, stores the value for the requested key in
 * RemoteConfig's shared cache, then hands that value, cast to the requested type, to an optional
 * ResultCallback. A missing key, a failed cast, a JSON error or a failed request each end in
 * callback.onFailure when a callback is set.
 */
package com.valvidor.lib.apps;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigFetchCallback implements ResultListener<JSONObject> {

    final String key;
    final ResultCallback callback;
    final Class type;

    ConfigFetchCallback(String k, ResultCallback callback, Class type) {
        this.key = k;
        this.callback = callback;
        this.type = type;
    }


    @Override
    public void onSuccess(ApiResponse result, JSONObject object) {
        try {
            if (object.has(key)) {
                // The value is cached before the cast, so a value that fails the cast still stays
                // in RemoteConfig.cache.
                RemoteConfig.cache.put(key, object.get(key));

                if (callback != null) {
                    callback.onSuccess(type.cast(object.get(key)));
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }

        } catch (ClassCastException | JSONException e) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onFailure(ApiException reason) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
