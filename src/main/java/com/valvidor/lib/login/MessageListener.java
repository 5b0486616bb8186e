/*
 * Validation callback that passes each validated message to the presenter's showError.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.apps.ValidationCallbacks;

class MessageListener implements ValidationCallbacks {
  final LoginView2 presenter;

  MessageListener(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onValidated(String message) {
    presenter.showError(message);
  }
}
