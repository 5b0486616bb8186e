/*
 * Animator update listener that, on each frame, sets the animated Integer as the card's corner
 * radius, slides the channel icon from startX back to zero offset and fades the name in.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class CardTranslationListener implements ValueAnimator.AnimatorUpdateListener {

  final RecipeDoCardController host;

  final float startX;

  CardTranslationListener(RecipeDoCardController controller, float startX) {
    host = controller;
    this.startX = startX;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, because any other type fails this cast.
    host.cardView.setRadius((Integer) animation.getAnimatedValue());
    // The offset shrinks linearly: startX 100 at fraction 0.25 gives 75, and it reaches 0 at the
    // end.
    host.channelIconView.setTranslationX(startX * (1 - animation.getAnimatedFraction()));
    host.nameView.setAlpha(animation.getAnimatedFraction());
  }
}
