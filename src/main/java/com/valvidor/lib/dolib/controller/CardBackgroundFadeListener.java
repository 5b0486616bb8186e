/*
 * Animator update listener that fades the card background in with the animation's progress, and
 * leaves cards without a background untouched.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class CardBackgroundFadeListener implements ValueAnimator.AnimatorUpdateListener {

  final RecipeDoCardController host;

  CardBackgroundFadeListener(RecipeDoCardController controller) {
    host = controller;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (host.cardView.getBackground() != null) {
      // Maps the fraction 0..1 onto alpha 0..255; at fraction 0.5 the cast truncates 127.5 to 127.
      host.cardView.getBackground().setAlpha((int) (animation.getAnimatedFraction() * 255f));
    }
  }
}
