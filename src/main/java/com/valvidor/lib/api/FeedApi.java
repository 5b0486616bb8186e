/*
 * Fetches the feed synchronously from the DIARY endpoint, either by page or as the items newer
 * than the latest one saved locally. Default pages hold 30 items, so fetchFeedAtOffset(60)
 * requests limit=30 and offset=60. Any RetrofitError is rethrown as ApiException.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.database.FeedSaver;
import com.valvidor.lib.object.Feed;

import retrofit.RetrofitError;

public class FeedApi extends BaseApi {
	private final FeedService feedService;

	public FeedApi(Context context) {
		super(context);
		feedService = createAdapter(EndpointType.DIARY).create(FeedService.class);
	}

	public Feed fetchFeed() {
		return fetchFeedAtOffset(0);
	}

	public Feed fetchFeedAtOffset(int offset) {
		return fetchFeedPage(30, offset);
	}

	public Feed fetchFeedPage(int limit, int offset) {
		try {
			return feedService.fetchFeed(limit, offset);
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	public Feed fetchFeedAfterDefault(Context context) {
		return fetchFeedAfter(context, 30);
	}

	public Feed fetchFeedAfter(Context context, Integer pageSize) {
		// The newest locally saved item id serves as the after_id cursor.
		String afterId = FeedSaver.getLatestFeedItemId(context);

		Feed feed;
		// With no saved item there is no cursor, so an empty Feed is returned and no request is
		// made.
		if (afterId == null) {
			feed = new Feed();
		} else {
			try {
				feed = feedService.fetchFeedAfter(pageSize, afterId);
			} catch (RetrofitError e) {
				throw new ApiException(e);
			}
		}
		return feed;
	}
}
