/*
 * Click listener that hides the keyboard, then signs in with the stored credentials and the input
 * field's current text. Unlike the editor action listener, it sends the text without calling
 * isValidTfaCode.
 */
package com.valvidor.lib.login;

import android.view.View;

import com.valvidor.lib.views.IMEDetectRegularEditText;

class SubmitWithTextOnClickListener implements View.OnClickListener {
  final String username;
  final String password;
  final IMEDetectRegularEditText inputField;
  final LoginView2 presenter;

  SubmitWithTextOnClickListener(LoginView2 presenter,
                                String username, String password, IMEDetectRegularEditText inputField) {
    this.presenter = presenter;
    this.username = username;
    this.password = password;
    this.inputField = inputField;
  }

  @Override public void onClick(View v) {
    presenter.hideKeyboard();
    presenter.signIn(username, password, inputField.getText().toString());
  }
}
