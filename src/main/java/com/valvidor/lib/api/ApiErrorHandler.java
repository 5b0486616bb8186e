/*
 * Turns every Retrofit failure into an ApiException that wraps the original RetrofitError.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ApiException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

final class ApiErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        return new ApiException(retrofitError);
    }
}
