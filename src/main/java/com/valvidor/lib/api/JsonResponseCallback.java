/*
 * Adapts a Retrofit callback whose body arrives as a plain Object into a ResultListener that
 * receives a JSONObject. A successful body is reshaped into JSON and passed on with an ApiResponse
 * wrapper. Transport and HTTP failures, and bodies that cannot be parsed, all reach onFailure as
 * an ApiException.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class JsonResponseCallback implements Callback<Object> {

    final DeviceApi api;
    final ResultListener callback;

    JsonResponseCallback(DeviceApi api, ResultListener callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void success(Object o, Response response) {
        try {
            // A converted map is copied directly; otherwise relies on the body's toString being
            // JSON text, and anything else lands in the JSONException branch.
            JSONObject json = o instanceof Map
                    ? new JSONObject((Map<?, ?>) o)
                    : new JSONObject(o.toString());
            callback.onSuccess(new ApiResponse(response), json);
        } catch (JSONException e) {
            // Parse failures go through the same onFailure path as network errors, so listeners
            // need only one error branch.
            callback.onFailure(new ApiException("Could not parse the response '" + response + "'."));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onFailure(new ApiException(error));
    }
}
