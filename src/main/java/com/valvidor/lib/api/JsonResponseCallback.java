package com.valvidor.lib.api;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Turns a raw response body into a JSONObject before handing it to the listener.
 */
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
            // Relies on the body's toString being JSON text; anything else lands in the
            // JSONException branch.
            JSONObject json = new JSONObject(o.toString());
            callback.onSuccess(new ApiResponse(response), json);
        } catch (JSONException e) {
            // Parse failures are reported through onFailure so callers handle them like network
            // errors.
            callback.onFailure(new ApiException("Could not parse the response '" + response + "'."));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onFailure(new ApiException(error));
    }
}
