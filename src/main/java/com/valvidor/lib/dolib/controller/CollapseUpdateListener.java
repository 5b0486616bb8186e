package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

/**
 * Mirror of the expand listener: same scaling, but alpha runs from opaque to transparent as the
 * fraction grows.
 */
class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController owner;

  CollapseUpdateListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float value = (Float) animation.getAnimatedValue();

    owner.title.setScaleX(value);
    owner.title.setScaleY(value);
    owner.title.setAlpha(1f - animation.getAnimatedFraction());

    owner.subtitle.setScaleX(value);
    owner.subtitle.setScaleY(value);
    owner.subtitle.setAlpha(1f - animation.getAnimatedFraction());

    if (owner.iconView.getBackground() != null) {
      owner.iconView.setScaleX(value);
      owner.iconView.setScaleY(value);
      // Fraction 0.25 leaves (1 - 0.25) * 255 = 191 on the icon background.
      owner.iconView.getBackground().setAlpha((int) ((1f - animation.getAnimatedFraction()) * 255f));
    }

    int backgroundAlpha = (int) ((1f - animation.getAnimatedFraction()) * 255f);
    // The container background fades only once an expand animator exists, so collapsing before any
    // expand leaves it untouched.
    if (owner.container.getBackground() != null && owner.expandAnimator != null) {
      owner.container.getBackground().setAlpha(backgroundAlpha);
    }
  }
}
