/*
 * On each collapse frame, scales the name, do-text image and channel icon by the animated value,
 * and fades them out as the fraction goes from 0 to 1.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController owner;

  CollapseUpdateListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float value = (Float) animation.getAnimatedValue();

    owner.nameView.setScaleX(value);
    owner.nameView.setScaleY(value);
    owner.nameView.setAlpha(1f - animation.getAnimatedFraction());

    owner.doTextImageView.setScaleX(value);
    owner.doTextImageView.setScaleY(value);
    owner.doTextImageView.setAlpha(1f - animation.getAnimatedFraction());

    // The icon is scaled and faded only when it has a background drawable, and the fade goes
    // through that drawable's 0 to 255 alpha.
    if (owner.channelIconView.getBackground() != null) {
      owner.channelIconView.setScaleX(value);
      owner.channelIconView.setScaleY(value);
      owner.channelIconView.getBackground().setAlpha((int) ((1f - animation.getAnimatedFraction()) * 255f));
    }

    // A fraction of 0.25 gives 0.75 * 255 truncated to 191; the card background fades only while
    // expandAnimator is set.
    int backgroundAlpha = (int) ((1f - animation.getAnimatedFraction()) * 255f);
    if (owner.cardView.getBackground() != null && owner.expandAnimator != null) {
      owner.cardView.getBackground().setAlpha(backgroundAlpha);
    }
  }
}
