/*
 * Applies each float frame of the stroke animator as the paint's stroke width and redraws. The
 * ring thickens toward the end diameter before the radius phase begins.
 */
package com.valvidor.dobutton.circle;

import android.animation.ValueAnimator;

class CircleOwnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final CircleDrawable owner;

  CircleOwnerUpdateListener(CircleDrawable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    owner.paint.setStrokeWidth((Float) animation.getAnimatedValue());
    owner.invalidateSelf();
  }
}
