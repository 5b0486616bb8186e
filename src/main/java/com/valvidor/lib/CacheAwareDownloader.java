/*
 * Loads images for Picasso through OkHttp, turning Picasso's network policy into an OkHttp
 * cache-control header on each request. It runs the call synchronously, throws on error codes, and
 * returns the body stream with its length and whether the cache served it.
 */
package com.valvidor.lib;

import android.net.Uri;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttpDownloader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CacheAwareDownloader extends OkHttpDownloader {

	public CacheAwareDownloader(OkHttpClient client) {
		super(client);
	}

	@Override
	public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
		Request.Builder request = new Request.Builder().url(uri.toString());
		CacheControl cacheControl;
		// With FORCE_CACHE, OkHttp answers a cache miss with an error status rather than going to
		// the network, so the check below throws.
		if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
			cacheControl = CacheControl.FORCE_CACHE;
		} else {
			CacheControl.Builder builder = new CacheControl.Builder();
			// Cached images up to a year past their expiry may still be used, which avoids network
			// hits for old but valid entries.
			builder.maxStale(365, TimeUnit.DAYS);
			if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
				builder.noCache();
			}
			if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
				builder.noStore();
			}
			cacheControl = builder.build();
		}
		request.cacheControl(cacheControl);

		Call call = getClient().newCall(request.build());
		com.squareup.okhttp.Response response = call.execute();

		int responseCode = response.code();
		// Any status of 300 or more is an error; the body is closed first so its connection is
		// released before throwing.
		if (responseCode >= 300) {
			response.body().close();
			throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy,
					responseCode);
		}

		boolean fromCache = response.cacheResponse() != null;
		ResponseBody responseBody = response.body();
		return new Downloader.Response(responseBody.byteStream(), fromCache,
				responseBody.contentLength());
	}
}
