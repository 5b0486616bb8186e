/*
 * Adds authentication, identification and format metadata to each outgoing Retrofit request. The
 * authorize flag takes priority and sends a fixed Basic credential; otherwise useToken turns a
 * stored access token into a Bearer header, and with neither flag no Authorization header is
 * added. User-Agent, Accept and two app query parameters are added in every case.
 */
package com.valvidor.lib.api;

import android.content.Context;
import android.util.Base64;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class RequestHeaderInterceptor implements RequestInterceptor {

    final boolean authorize;
    final boolean useToken;
    final Context context;

    RequestHeaderInterceptor(boolean authorize, boolean useToken, Context context) {
        this.authorize = authorize;
        this.useToken = useToken;
        this.context = context;
    }

    @Override
    public void intercept(RequestFacade request) {
        if (authorize) {
            request.addHeader("Authorization", "Basic " + Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
        } else if (useToken) {
            String token = AppPreferences.getAccessToken(context);
            // A null or empty stored token adds no Authorization header, so the request goes out
            // without credentials.
            if (token != null && !token.equals("")) {
                request.addHeader("Authorization", "Bearer " + token);
            }
        }
        // Spaces are removed from the display name. For example, the name "My App" at version 2.1
        // gives the User-Agent "MyApp-2.1-Android".
        String displayName = AppUtils.getAppDisplayName(context).replace(" ", "");
        String versionName = AppUtils.getAppVersionName(context);
        request.addHeader("User-Agent", displayName + "-" + versionName + "-Android");

        request.addHeader("Accept", "application/json");

        request.addQueryParam("bundle_id", AppUtils.getAppPackageName(context));
        request.addQueryParam("app_version", versionName);
    }
}
