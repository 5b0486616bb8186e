package com.valvidor.lib.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed email as the presenter's prefill, so the next panel built starts with it.
 */
class LoginTextWatcher implements TextWatcher {
  /**
   * Each edit overwrites the prefill; a cleared field leaves an empty string.
   */
  final LoginView2 presenter;

  LoginTextWatcher(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // ignore
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // ignore
  }

  @Override public void afterTextChanged(Editable s) {
    // Runs on every change, so the prefill always holds the field's latest text.
    presenter.prefillEmail = s.toString();
  }
}
