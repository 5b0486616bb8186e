/*
 * Copies each animated integer alpha onto the owner's shared paint and requests a redraw. The fade
 * animator runs from 255 down to 0, so the circle fades frame by frame.
 */
package com.valvidor.dobutton.circle;

import android.animation.ValueAnimator;

class CircleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final CircleDrawable owner;

  CircleAlphaUpdateListener(CircleDrawable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int alpha = (Integer) animation.getAnimatedValue();
    owner.paint.setAlpha(alpha);
    owner.invalidateSelf();
  }
}
