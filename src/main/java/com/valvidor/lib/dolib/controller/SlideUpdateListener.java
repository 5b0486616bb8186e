/*
 * Each frame sets the card's corner radius to the animated value, moves the section icons by
 * negativeWidth times the fraction, and fades the section description out.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RecipeDoCardController owner;
  final float negativeWidth;

  SlideUpdateListener(RecipeDoCardController owner, float negativeWidth) {
    this.owner = owner;
    this.negativeWidth = negativeWidth;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, or this cast fails.
    owner.cardView.setRadius((Integer) animation.getAnimatedValue());
    owner.sectionIcons.setTranslationX(negativeWidth * animation.getAnimatedFraction());
    owner.sectionDescription.setAlpha(1f - animation.getAnimatedFraction());
  }
}
