/*
 * Draws the card on a hardware layer while the animation runs. Afterwards it drops the layer, sets
 * the corner radius to 0 and reports the expansion to the callback, if there is one.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.view.View;

import com.valvidor.lib.views.animation.SimpleAnimatorListener;

class HardwareLayerAnimatorListener extends SimpleAnimatorListener {
  final RecipeDoCardController owner;

  HardwareLayerAnimatorListener(RecipeDoCardController owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animator animation) {
    owner.cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override public void onAnimationFinished() {
    owner.cardView.setLayerType(View.LAYER_TYPE_NONE, null);
    owner.cardView.setRadius(0f);
    if (owner.callback != null) {
      owner.callback.onExpand();
    }
  }
}
