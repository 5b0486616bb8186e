package com.valvidor.lib.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Enables the code button only while the typed text is a valid two-factor code.
 */
class TfaTextWatcher implements TextWatcher {
  final LoginView2 presenter;
  final View tfaButton;

  TfaTextWatcher(LoginView2 presenter, View tfaButton) {
    this.presenter = presenter;
    this.tfaButton = tfaButton;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // ignore
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // ignore
  }

  @Override public void afterTextChanged(Editable s) {
    // Rechecked after every edit, so deleting a character can disable the button again.
    tfaButton.setEnabled(LoginView2.isValidTfaCode(s));
  }
}
