package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.view.View;

import com.valvidor.lib.views.anim.BaseAnimatorListener;

/**
 * Uses a hardware layer only while the animation runs. It is cleared when finished, then the owner
 * is told the card has collapsed, if a callback is set.
 */
class LayerAnimatorListener extends BaseAnimatorListener {
    final RecipeDoCardController owner;

    LayerAnimatorListener(final RecipeDoCardController owner_) {
        owner = owner_;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onFinished() {
        owner.cardView.setLayerType(View.LAYER_TYPE_NONE, null);
        if(owner.callback != null)
            owner.callback.onCollapse();
    }
}
