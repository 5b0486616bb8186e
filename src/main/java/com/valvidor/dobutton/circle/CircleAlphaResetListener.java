/*
 * Restores the circle drawable once its fade-out animation ends. The radius goes back to 0 so the
 * next draw resets it, the paint returns to full opacity, and the drawable is redrawn.
 */
package com.valvidor.dobutton.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CircleAlphaResetListener extends AnimatorListenerAdapter {
  final CircleDrawable owner;

  CircleAlphaResetListener(CircleDrawable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.radius = 0;
    owner.paint.setAlpha(255);
    owner.invalidateSelf();
  }
}
