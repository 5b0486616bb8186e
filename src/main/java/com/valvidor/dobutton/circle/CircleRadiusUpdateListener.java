/*
 * During the stroked variant's second phase, sets the radius from the integer animator. It also
 * thins the stroke linearly from strokeStart toward zero, by the fraction of the phase elapsed.
 */
package com.valvidor.dobutton.circle;

import android.animation.ValueAnimator;

class CircleRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final CircleDrawable owner;
  final int strokeStart;

  CircleRadiusUpdateListener(CircleDrawable owner, int strokeStart) {
    this.owner = owner;
    this.strokeStart = strokeStart;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int radius = (Integer) animation.getAnimatedValue();
    owner.radius = radius;

    // The width follows the fraction, not the animated value. For example, with strokeStart 400
    // and fraction 0.25 the width is 300.
    float ratio = animation.getAnimatedFraction();
    owner.paint.setStrokeWidth(strokeStart * (1 - ratio));
    owner.invalidateSelf();
  }
}
