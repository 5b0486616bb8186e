/*
 * Retrofit interface that queries /outgoing.json either after a message id or after a creation
 * time, with each call carrying the access token in the query string.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.object.Messages;

import retrofit.http.GET;
import retrofit.http.Query;

interface MessagesService {
	@GET("/outgoing.json")
	Messages fetchMessages(@Query("id_after") String idAfter,
	                       @Query("access_token") String accessToken);

	@GET("/outgoing.json")
	Messages fetchMessagesCreatedAfter(@Query("create_after") String idAfter,
	                                   @Query("access_token") String accessToken);

}
