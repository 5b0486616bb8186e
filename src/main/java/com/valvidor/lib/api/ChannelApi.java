/*
 * Fetches channels through ChannelService, built from the adapter that BaseApi supplies.
 * fetchChannels blocks, rethrows any RetrofitError as ApiException, and then serializes each
 * channel's triggers and actions into JSON strings. fetchPopularChannel wraps the listener in a
 * ResponseCallback and returns without waiting for the result.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Channel;

import java.util.List;

import retrofit.RetrofitError;

import se.emilsjolander.sprinkles.ModelList;

public class ChannelApi extends BaseApi {

	public ChannelApi(Context context) {
		super(context);
	}

	public ModelList<Channel> fetchChannels() {
		ChannelService service = createAdapter().create(ChannelService.class);
		ModelList<Channel> channels;
		try {
			channels = service.fetchChannels();
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
		Gson gson = new Gson();
		// Each channel's triggers and actions are copied into string fields as JSON, and one Gson
		// instance serves the whole loop.
		for (Channel channel : channels) {
			channel.triggersString = gson.toJson(channel.triggers);
			channel.actionsString = gson.toJson(channel.actions);
		}
		return channels;
	}

	public void fetchPopularChannel(final ResultListener<List<String>> resultListener) {
		ChannelService service = createAdapter().create(ChannelService.class);
		try {
			service.fetchPopularChannel(new ResponseCallback<List<String>>(resultListener));
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}
}
