/*
 * Writes each animated float scale to both axes of the DO button, keeping it evenly scaled while
 * animateSelected moves it between 0.8 and 1.0.
 */
package com.valvidor.dobutton.controller;

import android.animation.ValueAnimator;

class ButtonScaleListener implements ValueAnimator.AnimatorUpdateListener {

  final ButtonPagerRecipeController owner;

  ButtonScaleListener(ButtonPagerRecipeController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float scale = (Float) animation.getAnimatedValue();
    owner.doButton.setScaleX(scale);
    owner.doButton.setScaleY(scale);
  }
}
