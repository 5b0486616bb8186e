package com.valvidor.lib.sync;

import android.content.Context;
import android.util.Base64;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.logging.Logger;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Utility class for making synchronous HTTP requests inside asynchronous sync tasks.
 */
public class SyncHttpClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private SyncHttpClient() {
    }

    /**
     * Returns false on a malformed URL, any non-200/201 response, or an I/O error; it never throws
     * for these.
     */
    public static boolean postToUrl(Context context, String url, String body) {
        try {
            return post2(new URL(buildUrl(context, url)), body);
        } catch (MalformedURLException e) {
            Logger.logException(e);
        }
        return false;
    }

    public static boolean post2(URL url, String body) {
        return doPost(url, body, false);
    }

    private static boolean doPost(URL url, String body, boolean printResponse) {
        boolean success = false;
        // A new client is built for every request. The call is synchronous, so only call this off
        // the main thread.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Basic " + Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP))
                .post(RequestBody.create(JSON_TYPE, body)).build();
        try {
            Response response = client.newCall(request).execute();
            try {
                int responseCode = response.code();
                // Only 200 and 201 count as success; other codes are turned into IOException so they
                // take the same failure path.
                if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new IOException("Unexpected HTTP response at "
                            + url.getPath() + " : "
                            + responseCode + " " + response.message());
                }
                if (printResponse) {
                    Logger.logInfo(SyncHttpClient.class, "IFTTT-Sync", responseCode + " : " + response.body().string());
                }
                success = true;
            } finally {
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Appends bundle_id and app_version, for example "a/b" becomes
     * "a/b?bundle_id=X&app_version=1.0" and "a?x=1" becomes "a?x=1&bundle_id=...". The values are
     * not URL-encoded.
     */
    private static String buildUrl(Context context, String url) {
        StringBuilder builder = new StringBuilder(url);
        if (!url.endsWith("?")) {
            if (!url.contains("?")) {
                builder.append("?");
            } else {
                builder.append("&");
            }
        }

        // Spaces are removed from the display name so the id contains none in the query.
        String bundle_id = AppUtils.getAppDisplayName(context).replace(" ", "");
        String app_version = AppUtils.getAppVersionName(context);

        builder.append("bundle_id=").append(bundle_id).append("&").append("app_version=").append(app_version);
        return builder.toString();
    }
}
