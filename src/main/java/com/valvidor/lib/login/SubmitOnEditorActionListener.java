/*
 * Editor action listener for the two-factor input. Any editor action submits sign-in with the
 * stored credentials and the typed code, but only when LoginView2.isValidTfaCode accepts the text.
 */
package com.valvidor.lib.login;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valvidor.lib.views.IMEDetectRegularEditText;

class SubmitOnEditorActionListener implements TextView.OnEditorActionListener {
  final LoginView2 presenter;
  final IMEDetectRegularEditText inputField;
  final String username;
  final String password;

  SubmitOnEditorActionListener(LoginView2 presenter, IMEDetectRegularEditText inputField, String username, String password) {
    this.presenter = presenter;
    this.inputField = inputField;
    this.username = username;
    this.password = password;
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    Editable text = inputField.getText();
    if (LoginView2.isValidTfaCode(text)) {
      presenter.signIn(username, password, text.toString());
    }
    // Returning false leaves the action unconsumed, so the default IME handling still runs.
    return false;
  }
}
