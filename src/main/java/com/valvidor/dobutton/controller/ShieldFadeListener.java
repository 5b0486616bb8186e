/*
 * Finishes hiding the hint shield: when its alpha animation ends, the shield is set to GONE so it
 * no longer takes space or touches. The start and repeat callbacks do nothing.
 */
package com.valvidor.dobutton.controller;

import android.view.View;
import android.view.animation.Animation;

class ShieldFadeListener implements Animation.AnimationListener {
  final ButtonPagerRecipeController owner;
  final View shield;

  ShieldFadeListener(ButtonPagerRecipeController owner, View shield) {
    this.owner = owner;
    this.shield = shield;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    shield.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
