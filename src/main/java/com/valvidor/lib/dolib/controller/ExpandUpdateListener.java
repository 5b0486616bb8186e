package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

/**
 * Drives the expand animation: title, subtitle and icon scale by the animated value while fading
 * in with the fraction.
 */
class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController owner;

  ExpandUpdateListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float value = (Float) animation.getAnimatedValue();

    owner.title.setScaleX(value);
    owner.title.setScaleY(value);
    owner.title.setAlpha(animation.getAnimatedFraction());

    owner.subtitle.setScaleX(value);
    owner.subtitle.setScaleY(value);
    owner.subtitle.setAlpha(animation.getAnimatedFraction());

    // The icon is only touched when it has a background, since its alpha lives on that drawable.
    if (owner.iconView.getBackground() != null) {
      owner.iconView.setScaleX(value);
      owner.iconView.setScaleY(value);
      // Drawable alpha is 0..255, so fraction 0.5 gives 127.
      owner.iconView.getBackground().setAlpha((int) (animation.getAnimatedFraction() * 255f));
    }
  }
}
