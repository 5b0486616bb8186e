/*
 * Declares a Retrofit service for /tests. Its GET sends each name as a repeated names[] parameter,
 * either blocking or by callback, and its POST sends one id. The constructor gives BaseApi a null
 * context.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ResponseCallback;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public class TestsApi extends BaseApi {

    protected TestsApi() {
        super(null);
    }

    interface TestsService {

        @GET("/tests")
        Object fetchTestGroups(@Query("names[]") String... names);

        @GET("/tests")
        void fetchTestGroups(@Query("names[]") String[] names, ResponseCallback<Object> callback);

        /**
         * Send the ID of a conversion to track.
         */
        @POST("/tests")
        void scoreConversion(@Query("id") String id, ResponseCallback<Void> callback);
    }
}
