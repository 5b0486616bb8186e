/*
 * Handles the server's check of the login form's email and password. Success records an analytics
 * event, hides the error message and clears the error icons on both fields. Failure either reports
 * a connection problem or passes the form, credentials and retry flag to the owner's validation
 * error handling.
 */
package com.valvidor.lib.login;

import android.widget.EditText;

import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.apps.LoginValidator;
import com.valvidor.lib.apps.ValidationField;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.login.form.LoginForm;

class ValidateCallback implements ResultListener<Void> {
    final LoginView2 owner;
    final LoginForm form;
    final ValidationField credentials;
    final boolean retry;

    ValidateCallback(LoginView2 owner, LoginForm form, ValidationField credentials, boolean retry) {
        this.owner = owner;
        this.form = form;
        this.credentials = credentials;
        this.retry = retry;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse, Void aVoid) {
        AnalyticsTracker.getInstance(owner.activity).track("validate_success");
        owner.hideError();
        LoginValidator.clearErrorIcons(new EditText[]{form.emailField, form.passwordField});
    }

    @Override
    public void onFailure(ApiException ex) {
        // A null Retrofit response means no HTTP reply arrived, so there is no server error to map
        // onto the fields.
        if (ex.getRetrofitError().getResponse() == null) {
            owner.showConnectionError();
        } else {
            owner.handleApiErrorWithValidation(ex, form, credentials, retry);
        }
    }
}
