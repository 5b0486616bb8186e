/*
 * Runs once the whole stroked set ends. It sets radius to 0 so the next draw uses half the
 * starting diameter, sets a stroke width of 1, and redraws.
 */
package com.valvidor.dobutton.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CircleStrokeResetListener extends AnimatorListenerAdapter {
  final CircleDrawable owner;

  CircleStrokeResetListener(CircleDrawable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.radius = 0;
    owner.paint.setStrokeWidth(1);
    owner.invalidateSelf();
  }
}
