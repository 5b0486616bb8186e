/*
 * Adapts a Retrofit callback to a ResultListener, wrapping each successful Response in an
 * ApiResponse that reads and parses its body.
 */
package com.valvidor.lib.browse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ResponseCallback<T> implements Callback<T> {

    private ResultListener<T> listener;

    public ResponseCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void success(T t, Response response) {
        listener.onSuccess(toApiResponse(response), t);
    }

    /**
     * The failure's cause must be an ApiException or the cast throws.
     */
    @Override
    public void failure(RetrofitError retrofitError) {
        listener.onFailure((ApiException) retrofitError.getCause());
    }

    private ApiResponse toApiResponse(Response response) {
        return new ApiResponse(response);
    }
}
