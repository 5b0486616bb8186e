/*
 * Bundles a login step with the email and password fields it reads, built through four static
 * factories, one per step. Sign-in and create-account set both fields, reset-password sets only
 * the email field, and the shared-login form leaves both null, so readers must check mode before
 * touching a field. The fields stay public and can be reassigned after construction.
 */
package com.valvidor.lib.login.form;

import android.widget.EditText;

import com.valvidor.lib.login.LoginStep;

public class LoginForm {

  public LoginStep mode;
  public EditText emailField;
  public EditText passwordField;

  /**
   * Both EditText fields stay null in this form.
   */
  public static LoginForm forSharedLogin() {
    LoginForm form = new LoginForm();
    form.mode = LoginStep.SHARED_LOGIN;
    return form;
  }

  public static LoginForm forCreateAccount(EditText newEmailField, EditText newPasswordField) {
    LoginForm form = new LoginForm();
    form.mode = LoginStep.CREATE_ACCOUNT;
    form.emailField = newEmailField;
    form.passwordField = newPasswordField;
    return form;
  }

  public static LoginForm forSignIn(EditText existingEmailField, EditText existingPasswordField) {
    LoginForm form = new LoginForm();
    form.mode = LoginStep.SIGN_IN;
    form.emailField = existingEmailField;
    form.passwordField = existingPasswordField;
    return form;
  }

  /**
   * passwordField stays null here, since only the email is taken.
   */
  public static LoginForm forResetPassword(EditText existingEmailField) {
    LoginForm form = new LoginForm();
    form.mode = LoginStep.RESET_PASSWORD;
    form.emailField = existingEmailField;
    return form;
  }

}
