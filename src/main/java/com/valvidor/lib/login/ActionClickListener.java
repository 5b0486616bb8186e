/*
 * Click listener that forwards every click to the presenter's showSignIn and ignores which view
 * was clicked.
 */
package com.valvidor.lib.login;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
  final LoginView2 presenter;

  ActionClickListener(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.showSignIn();
  }
}
