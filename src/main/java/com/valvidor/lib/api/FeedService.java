/*
 * Retrofit interface that overloads GET /feed. It pages by limit and offset, either blocking or
 * with a callback, and pages by cursor with after_id (blocking) or before_id (callback). Every
 * variant sends limit.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.object.Feed;

import retrofit.http.GET;
import retrofit.http.Query;

interface FeedService {

	@GET("/feed")
	Feed fetchFeed(@Query("limit") int limit,
	               @Query("offset") int offset);

	@GET("/feed")
	void fetchFeed(@Query("limit") int limit,
	               @Query("offset") int offset,
	               ResponseCallback<Feed> cb);

	@GET("/feed")
	Feed fetchFeedAfter(@Query("limit") int limit,
	                    @Query("after_id") String afterId);

	@GET("/feed")
	void fetchFeedBefore(@Query("limit") int limit,
	                     @Query("before_id") String lastId,
	                     ResponseCallback<Feed> cb);
}
