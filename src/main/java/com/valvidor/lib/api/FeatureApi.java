/*
 * Fetches browse collections through a FeatureService. Its responses are parsed with a shared
 * static Gson that deserializes PromoBanner values through PromoBannerTypeAdapter.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Collection;
import com.valvidor.lib.object.PromoBanner;

import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class FeatureApi extends BaseApi {
	public static final Gson gson = new GsonBuilder().registerTypeAdapter(PromoBanner.class, new PromoBannerTypeAdapter()).create();

	private final FeatureService featureService;

	public FeatureApi(Context context) {
		super(context);
		featureService = createAdapter().create(FeatureService.class);
	}

	@Override
	protected Converter createConverter() {
		return new GsonConverter(gson);
	}

	public void fetchCollections(final ResultListener<Collection> resultListener) {
		featureService.fetchCollections(new ResponseCallback<Collection>(resultListener));
	}

}
