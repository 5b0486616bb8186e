/*
 * Drives the filled variant's radius expansion: each integer frame value becomes the owner's
 * radius, followed by a redraw. The paint is left as it is.
 */
package com.valvidor.dobutton.circle;

import android.animation.ValueAnimator;

class CircleFadeRadiusListener implements ValueAnimator.AnimatorUpdateListener {
  final CircleDrawable owner;

  CircleFadeRadiusListener(CircleDrawable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int radius = (Integer) animation.getAnimatedValue();
    owner.radius = radius;
    owner.invalidateSelf();
  }
}
