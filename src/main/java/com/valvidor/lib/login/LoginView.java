/*
 * Screen-side callbacks for switching login steps and toggling progress.
 */
package com.valvidor.lib.login;

public interface LoginView {
  void showStep(LoginStep step);
  void showProgress();
  void hideProgress();
}
