/*
 * Result listener for account registration. Success tracks register_success and passes the token
 * to the presenter's persistSharedLoginToken, as a successful login does. Failure tracks
 * register_failure and leaves error display to the presenter's handleApiError.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Token;

class RegisterCallback implements ResultListener<Token> {
  final LoginView2 presenter;
  final UserApi userApi;

  RegisterCallback(LoginView2 presenter,UserApi userApi) {
    this.presenter = presenter;
    this.userApi = userApi;
  }

  @Override public void onSuccess(ApiResponse response, Token token) {
    AnalyticsTracker.getInstance(presenter.activity).track("register_success");
    presenter.persistSharedLoginToken(presenter.activity, userApi, token);
  }

  @Override public void onFailure(ApiException error) {
    AnalyticsTracker.getInstance(presenter.activity).track("register_failure");
    presenter.handleApiError(error);
  }
}
