/*
 * Handles the result of a registration request for the login view. On success it records an
 * analytics event and hands the returned token, with the same UserApi, to the owner to store. On
 * failure it records a failure event and lets the owner handle the error.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Token;

class RegisterCallback2 implements ResultListener<Token> {
    final LoginView2 owner;
    final UserApi api;

    RegisterCallback2(LoginView2 owner, UserApi api) {
        this.owner = owner;
        this.api = api;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse, final Token loginToken) {
        AnalyticsTracker.getInstance(owner.activity).track("register_success");
        owner.persistSharedLoginToken(owner.activity, api, loginToken);
    }

    @Override
    public void onFailure(ApiException ex) {
        AnalyticsTracker.getInstance(owner.activity).track("register_failure");
        owner.handleApiError(ex);
    }
}
