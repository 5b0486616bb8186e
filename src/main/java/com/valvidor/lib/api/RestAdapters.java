/*
 * Builds a Retrofit RestAdapter for each endpoint kind, each on a new OkHttp client with a Stetho
 * network interceptor. All adapters share the same error handler, log sink and log level. They
 * differ in base URL, converter and the header interceptor that decides authentication. Base URLs
 * are read from the stored config when the adapter is built, so a later config change needs a new
 * adapter.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AppPreferences;
import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

/**
 * Utility class to help with making Retrofit RestAdapters for each endpoint type.
 */
class RestAdapters {

    /**
     * With NONE, apiLog receives no output; raising this level turns on request logging for every
     * adapter at once.
     */
    private static final RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
    private static final ErrorHandler errorHandler = new ApiErrorHandler();
    private static final RestAdapter.Log apiLog = new ApiRestLog();

    public static RestAdapter adapterFor(EndpointType endpointType, Context context, Converter converter) {
        // A new client on every call keeps per-adapter settings, such as the NO_AUTH cookie
        // policy, from reaching other adapters.
        OkHttpClient client = new OkHttpClient();
        client.networkInterceptors().add(new com.facebook.stetho.okhttp.StethoInterceptor());

        RestAdapter adapter;
        switch (endpointType) {
            case DEFAULT:
                adapter = buildDefaultAdapter(context, client, converter);
                break;
            case NO_AUTH:
                adapter = buildNoAuthAdapter(context, client, converter);
                break;
            case NO_API:
                adapter = buildNoApiAdapter(context, client, converter);
                break;
            case DIARY:
                adapter = buildDiaryAdapter(context, client, converter);
                break;
            case SATELLITE_MESSAGES:
                adapter = buildMessagesAdapter(context, client);
                break;
            case SATELLITE_DEVICES:
                adapter = buildDeviceAdapter(context, client);
                break;
            default:
                // This branch cannot be reached with the six current constants; a constant added
                // to EndpointType without a case here fails when the adapter is created.
                throw new IllegalStateException("Adapter type " + endpointType.name() + " not supported in Builder.getAdapter");
        }
        return adapter;
    }

    private static RestAdapter buildDefaultAdapter(Context context, OkHttpClient client, Converter converter) {
        // With useToken true and the Basic flag false, requests carry the stored access token as a
        // Bearer header.
        RequestInterceptor interceptor = createInterceptor(context, true);
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(AppPreferences.getConfig(context).apiUrl + "/api/v2")
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(apiLog)
                .build();
    }

    /**
     * Uses the same /api/v2 base as DEFAULT, but its interceptor adds no Authorization header.
     */
    private static RestAdapter buildNoAuthAdapter(Context context, OkHttpClient client, Converter converter) {
        // Unauthenticated requests reject all cookies.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
        client.setCookieHandler(cookieManager);

        RequestInterceptor interceptor = createInterceptor(context, false);
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(AppPreferences.getConfig(context).apiUrl + "/api/v2")
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(apiLog)
                .build();
    }

    /**
     * Targets the bare apiUrl without the /api/v2 suffix, so service paths resolve from the server
     * root; no Authorization header is added.
     */
    private static RestAdapter buildNoApiAdapter(Context context, OkHttpClient client, Converter converter) {
        RequestInterceptor interceptor = createInterceptor(context, false);
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(AppPreferences.getConfig(context).apiUrl)
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(apiLog)
                .build();
    }

    /**
     * Uses the separate diaryUrl from the config, with the same Bearer-token interceptor as
     * DEFAULT.
     */
    private static RestAdapter buildDiaryAdapter(Context context, OkHttpClient client, Converter converter) {
        RequestInterceptor interceptor = createInterceptor(context, true);
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(AppPreferences.getConfig(context).diaryUrl)
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(apiLog)
                .build();
    }

    private static RestAdapter buildDeviceAdapter(Context context, OkHttpClient client) {
        return buildEndpointAdapter(context, "https://satellite-device-android.example/mobile/device_events", client);
    }

    private static RestAdapter buildMessagesAdapter(Context context, OkHttpClient client) {
        return buildEndpointAdapter(context, "https://satellite-messages-android.example/mobile/mobile_messages", client);
    }

    /**
     * No converter is set, so these adapters use Retrofit's default converter; the converter
     * passed to adapterFor is not used for either satellite type.
     */
    private static RestAdapter buildEndpointAdapter(Context context, String url, OkHttpClient client) {
        RequestInterceptor interceptor = createInterceptor(context);
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(url)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(apiLog)
                .build();
    }

    /**
     * Both flags are true, and because the Basic branch is checked first, satellite requests carry
     * the fixed Basic credential and never the stored token.
     */
    private static RequestInterceptor createInterceptor(Context context) {
        return createInterceptor(context, true, true);
    }

    private static RequestInterceptor createInterceptor(Context context, boolean useToken) {
        return createInterceptor(context, useToken, false);
    }

    /**
     * noAuth fills the interceptor's first parameter, authorize, which adds the Basic header when
     * true; useToken fills the second.
     */
    private static RequestInterceptor createInterceptor(Context context, boolean useToken, boolean noAuth) {
        return new RequestHeaderInterceptor(noAuth, useToken, context);
    }
}
