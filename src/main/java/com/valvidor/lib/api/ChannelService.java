/*
 * Retrofit interface for channel endpoints: a blocking list fetch, a callback-based fetch of
 * popular channels, and a POST that activates one channel, with its id substituted into the path.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.object.Channel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import se.emilsjolander.sprinkles.ModelList;

interface ChannelService {

	@GET("/channels")
	ModelList<Channel> fetchChannels();

	@GET("/channels/popular")
	void fetchPopularChannel(final ResponseCallback<List<String>> cb);

	@POST("/channels/{channel_id}/activate.json")
	Object activateChannel(@Path("channel_id") String channelId);
}
