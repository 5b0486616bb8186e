/*
 * Retrofit interface for feature endpoints, all of them asynchronous: promo cards, fetched with or
 * without a first_time query flag, and browse collections.
 */
package com.valvidor.lib.api;

import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.object.Collection;
import com.valvidor.lib.object.PromoBanner;

import retrofit.http.GET;
import retrofit.http.Query;

interface FeatureService {

	@GET("/features/promo_cards")
	void fetchPromoBanner(final ResponseCallback<PromoBanner> cb);

	@GET("/features/promo_cards")
	void fetchPromoBanner(@Query("first_time") boolean isFirstTime, final ResponseCallback<PromoBanner> cb);

	@GET("/features/browse")
	void fetchCollections(final ResponseCallback<Collection> cb);
}
