/*
 * Result listener for a password reset request, which ignores the response string. Both outcomes
 * are tracked and shown through the presenter's showError: success with the password-reset
 * message, failure with a generic problem message.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

class ResetPasswordCallback implements ResultListener<String> {
  final LoginView2 presenter;

  ResetPasswordCallback(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(ApiResponse response, String response2) {
    AnalyticsTracker.getInstance(presenter.activity).track("reset_password_success");
    presenter.showError(presenter.activity.getString(StringIds2.login_msg_password_reset));
  }

  @Override public void onFailure(ApiException error) {
    AnalyticsTracker.getInstance(presenter.activity).track("reset_password_failure");
    presenter.showError(presenter.activity.getString(StringIds2.login_msg_error_problem));
  }
}
