/*
 * At animation start, makes the reset title visible at alpha 0 so a following alpha animation
 * begins from transparent; it does nothing when there is no title.
 */
package com.valvidor.lib.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowOnAnimationStartListener extends AnimatorListenerAdapter {
  final LoginView2 presenter;

  ShowOnAnimationStartListener(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onAnimationStart(Animator animation) {
    if (presenter.resetTitle != null) {
      presenter.resetTitle.setAlpha(0);
      presenter.resetTitle.setVisibility(View.VISIBLE);
    }
  }
}
