/*
 * Retrofit interface with a single asynchronous POST of a metrics request body.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.api.object.RequestMetric;
import com.valvidor.lib.browse.ResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

interface MetricService {

	@POST("/metrics")
	void create(@Body RequestMetric requestMetric, ResponseCallback<Void> listener);
}
