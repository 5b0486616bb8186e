/*
 * On each expand frame, scales the name, do-text image and channel icon by the animated value, and
 * fades them in with the animated fraction.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController owner;

  ExpandUpdateListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float value = (Float) animation.getAnimatedValue();

    owner.nameView.setScaleX(value);
    owner.nameView.setScaleY(value);
    owner.nameView.setAlpha(animation.getAnimatedFraction());

    owner.doTextImageView.setScaleX(value);
    owner.doTextImageView.setScaleY(value);
    owner.doTextImageView.setAlpha(animation.getAnimatedFraction());

    // The icon changes only when it has a background drawable, whose alpha is the fraction scaled
    // to 0 to 255. Unlike the collapse listener, this one leaves the card background untouched.
    if (owner.channelIconView.getBackground() != null) {
      owner.channelIconView.setScaleX(value);
      owner.channelIconView.setScaleY(value);
      owner.channelIconView.getBackground().setAlpha((int) (animation.getAnimatedFraction() * 255f));
    }
  }
}
