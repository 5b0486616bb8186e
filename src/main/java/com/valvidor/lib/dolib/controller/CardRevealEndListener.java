/*
 * Animator end listener that sets the card background to full opacity once the reveal animation
 * finishes.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CardRevealEndListener extends AnimatorListenerAdapter {

  final RecipeDoCardController host;

  CardRevealEndListener(RecipeDoCardController controller) {
    host = controller;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Setting 0xff (255) here keeps the final state from depending on the fraction the last update
    // frame delivered.
    host.cardView.getBackground().setAlpha(0xff);
  }
}
