/*
 * Sets the presenter's reset title to GONE when the animation ends, so the faded title stops
 * taking layout space; it does nothing when the title is null.
 */
package com.valvidor.lib.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
  final LoginView2 presenter;

  HideOnAnimationEndListener(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onAnimationEnd(Animator animation) {
    if (presenter.resetTitle != null) {
      presenter.resetTitle.setVisibility(View.GONE);
    }
  }
}
