/*
 * Retrofit interface that queries the same /outgoing.json resource in two ways, by id_after or by
 * create_after, each passing the access token as a query parameter.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.object.DeviceEvents;

import retrofit.http.GET;
import retrofit.http.Query;

interface DeviceEventsService {
	@GET("/outgoing.json")
		DeviceEvents fetchDeviceEvents(@Query("id_after") String idAfter,
		                               @Query("access_token") String accessToken);

	@GET("/outgoing.json")
		DeviceEvents fetchDeviceEventsCreatedAfter(@Query("create_after") String idAfter,
		                                           @Query("access_token") String accessToken);
}
