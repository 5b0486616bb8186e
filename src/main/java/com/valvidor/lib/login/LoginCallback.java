/*
 * Handles the result of a sign-in attempt made with the captured username, password and optional
 * two-factor code. On success it tracks the event and hands the token to the presenter to persist.
 * A failure with no HTTP response is a connection error, and status 406 drives the two-factor
 * step. Any other error body is parsed as a validation result, and its field and message are added
 * to the tracked error.
 */
package com.valvidor.lib.login;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.apps.LoginValidator;
import com.valvidor.lib.apps.ValidationField;
import com.valvidor.lib.apps.ValidationResult;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.Token;
import com.valvidor.lib.object.UserValidation;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements ResultListener<Token> {
  final String tfaCode;
  final String username;
  final String password;
  final LoginView2 presenter;
  final UserApi userApi;

  LoginCallback(LoginView2 presenter, UserApi userApi, String tfaCode, String username, String password) {
    this.presenter = presenter;
    this.userApi = userApi;
    this.tfaCode = tfaCode;
    this.username = username;
    this.password = password;
  }

  @Override public void onSuccess(ApiResponse response, Token token) {
    AnalyticsTracker.getInstance(presenter.activity).track("login_success");
    presenter.persistSharedLoginToken(presenter.activity, userApi, token);
  }

  @Override public void onFailure(ApiException error) {
    // A null response on the wrapped Retrofit error means no HTTP reply came back at all.
    if (error.getRetrofitError().getResponse() == null) {
      presenter.showConnectionError();
      AnalyticsTracker.getInstance(presenter.activity).track("login_error");
      return;
    }
    if (error.getStatusCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
      presenter.listener.hideProgress();
      // No code was sent with this attempt, so the body's sms_enabled flag decides the prompt. A
      // body that is not JSON or lacks the flag counts as SMS disabled.
      if (tfaCode == null) {
        boolean smsEnabled;
        try {
          JSONObject jsonObj = new JSONObject(String.valueOf(error.getBody()));
          smsEnabled = jsonObj.getBoolean("sms_enabled");
        } catch (JSONException e) {
          e.printStackTrace();
          smsEnabled = false;
        }
        // If the presenter is already on the code step and SMS is enabled, only a toast is shown.
        // Otherwise the code step is shown with the SMS flag.
        if (presenter.loginType == LoginStep.TFA_CODE && smsEnabled) {
          Toast.makeText(presenter.activity, StringIds2.login_tfa_resent_sms_toast, Toast.LENGTH_SHORT).show();
        } else {
          presenter.showTfa(username, password, smsEnabled);
        }
      } else {
        // A code was sent and the server still answered 406, so the wrong-code label is made
        // visible.
        presenter.findView(IdResources.tfa_wrong_code).setVisibility(View.VISIBLE);
      }
      return;
    }
    // Any other error with a body is read as field validation. A missing body, or one Gson cannot
    // parse or maps to null, is a connection error.
    StringBuffer responseBody = error.readBody();
    if (responseBody != null) {
      presenter.listener.hideProgress();
      final Gson gson = new Gson();
      UserValidation resp;
      try {
        resp = gson.fromJson(responseBody.toString(), UserValidation.class);
      } catch (JsonParseException e) {
        resp = null;
      }
      if (resp == null) {
        presenter.showConnectionError();
        AnalyticsTracker.getInstance(presenter.activity).track("login_error");
      } else {
        ValidationResult validationResult =
            LoginValidator.validate(presenter.getSignInCredentials(), resp, ValidationField.LOGIN, true,
                presenter.dataListener);
        Map<String, String> params = new HashMap<>();
        // Field and message go into the event only for a non-null, complete result. Otherwise
        // login_error is tracked with an empty map.
        if (validationResult != null) {
          if (validationResult.isComplete()) {
            params.put("field", validationResult.getField());
            params.put("error", validationResult.getMessage());
          }
        }
        AnalyticsTracker.getInstance(presenter.activity).track("login_error", params);
      }
    } else {
      presenter.showConnectionError();
      AnalyticsTracker.getInstance(presenter.activity).track("login_error");
    }
  }
}
