/*
 * Per-frame updater for an Integer ValueAnimator. It sets the presenter's logo height to the
 * animated value, fades the logo in and fades the reset title out, all by the animated fraction.
 */
package com.valvidor.lib.login;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ExpandAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  final LoginView2 presenter;

  ExpandAnimationUpdater(LoginView2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    int h = (Integer) animation.getAnimatedValue();
    ViewGroup.LayoutParams lp = presenter.logoView.getLayoutParams();
    lp.height = h;
    presenter.logoView.setLayoutParams(lp);
    float fraction = animation.getAnimatedFraction();
    // At fraction 0.25 the logo alpha is 0.25 and the title alpha is 0.75.
    presenter.logoView.setAlpha(fraction);
    if (presenter.resetTitle != null) {
      presenter.resetTitle.setAlpha(1 - fraction);
    }
  }
}
