/*
 * Per-frame update for a card animation: it sets the card's corner radius to the animated value
 * and shrinks the channel icon from full size to zero as the fraction goes from 0 to 1. The
 * animator must give Integer values, since the value is cast.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController holder;

  ScaleUpdateListener(RecipeDoCardController holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    holder.cardView.setRadius((Integer) animation.getAnimatedValue());

    holder.channelIconView.setScaleX(1 - animation.getAnimatedFraction());
    holder.channelIconView.setScaleY(1 - animation.getAnimatedFraction());
  }
}
