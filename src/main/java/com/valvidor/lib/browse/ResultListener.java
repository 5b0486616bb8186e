/*
 * Callback pair through which an API request reports success or failure.
 */
package com.valvidor.lib.browse;

public interface ResultListener<T> {

    public void onSuccess(ApiResponse response, T result);

    public void onFailure(ApiException error);
}
