/*
 * Click listener that signs in with the username and password captured at construction and a null
 * two-factor code.
 */
package com.valvidor.lib.login;

import android.view.View;

class SubmitOnClickListener implements View.OnClickListener {
  final String username;
  final String password;
  final LoginView2 presenter;

  SubmitOnClickListener(LoginView2 presenter, String username, String password) {
    this.presenter = presenter;
    this.username = username;
    this.password = password;
  }

  @Override public void onClick(View v) {
    presenter.signIn(username, password, null);
  }
}
