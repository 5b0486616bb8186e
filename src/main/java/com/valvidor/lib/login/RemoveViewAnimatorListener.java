/*
 * Animator listener for a view animated out of the presenter's container. At start it hides the
 * error and sets inProgress; at end it removes the view and clears inProgress.
 */
package com.valvidor.lib.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RemoveViewAnimatorListener extends AnimatorListenerAdapter {
  final LoginView2 presenter;
  final View view;

  RemoveViewAnimatorListener(LoginView2 presenter, View view) {
    this.presenter = presenter;
    this.view = view;
  }

  @Override public void onAnimationStart(Animator animation) {
    presenter.hideError();
    presenter.inProgress = true;
  }

  @Override public void onAnimationEnd(Animator animation) {
    presenter.container.removeView(view);
    presenter.inProgress = false;
  }
}
