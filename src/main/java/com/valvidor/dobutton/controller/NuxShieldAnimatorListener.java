/*
 * Waits for the shield's fade-in to finish, then makes the shield respond to taps. It carries the
 * owner and duration so the click listener can reuse them.
 */
package com.valvidor.dobutton.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NuxShieldAnimatorListener extends AnimatorListenerAdapter {
  final ButtonPagerRecipeController owner;
  final View shield;
  final int duration;

  NuxShieldAnimatorListener(ButtonPagerRecipeController owner, View shield, int duration) {
    this.owner = owner;
    this.shield = shield;
    this.duration = duration;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    shield.setOnClickListener(new NuxShieldClickListener(this));
  }
}
