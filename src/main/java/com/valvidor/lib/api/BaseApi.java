/*
 * Base for API classes. It holds the Android context and builds Retrofit adapters through
 * RestAdapters, using the DEFAULT endpoint unless told otherwise and a new Gson converter for each
 * adapter; subclasses can override createConverter to change how bodies are parsed.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.google.gson.Gson;

import retrofit.RestAdapter;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class BaseApi {
    protected final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    protected RestAdapter createAdapter() {
        return createAdapter(EndpointType.DEFAULT);
    }

    protected RestAdapter createAdapter(EndpointType endpointType) {
        return RestAdapters.adapterFor(endpointType, context, createConverter());
    }

    protected Converter createConverter() {
        return new GsonConverter(new Gson());
    }
}
