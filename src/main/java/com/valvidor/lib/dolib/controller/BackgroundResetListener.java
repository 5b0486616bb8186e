/*
 * Hides the card's background as soon as the animation starts, by setting its alpha to zero, but
 * only when the card has a background drawable.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackgroundResetListener extends AnimatorListenerAdapter {
  final RecipeDoCardController owner;

  BackgroundResetListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animator animation) {
    if (owner.cardView.getBackground() != null) {
      owner.cardView.getBackground().setAlpha(0);
    }
  }
}
