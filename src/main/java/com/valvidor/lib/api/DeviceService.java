/*
 * Retrofit interface for device endpoints. Every method is asynchronous: it returns void and
 * delivers its result to the final callback argument. Registration posts a request body, while
 * deletion identifies the device by its token and app id in the query string. fetchFeatures takes
 * a plain Callback of Object rather than a ResponseCallback.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.api.object.RequestDevice;
import com.valvidor.lib.api.object.RequestFeatures;
import com.valvidor.lib.browse.ResponseCallback;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

interface DeviceService {

	@POST("/devices")
	void create(@Body RequestDevice requestDevice, ResponseCallback<Void> listener);

	@DELETE("/devices")
	void delete(@Query("device_token") String deviceToken, @Query("mobile_app_id") String mobileAppIdentifier, ResponseCallback<Void> listener);

	@POST("/devices/features")
	void fetchFeatures(@Body RequestFeatures features, Callback<Object> callback);

	@GET("/devices/actions")
	void fetchActions(@Query("client_id") String clientId, @Query("client_secret") String clientSecret, ResponseCallback<Map> callback);

	@GET("/devices/check_code/{code}")
	void checkCode(@Path("code") String code, ResponseCallback<Void> callback);

}
