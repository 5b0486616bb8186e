/*
 * Hides the channel page underneath while an activation page slides in over it, and shows it again
 * when that slide ends.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.valvidor.lib.web.HybridView;

class ActivationVisibilityListener extends AnimatorListenerAdapter {
    final RecipeOverlayController controller;
    final HybridView layout;

    ActivationVisibilityListener(RecipeOverlayController controller, HybridView layout) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Keeping the lower page GONE during the push takes it out of layout and drawing until the
        // activation page reaches its resting position.
        layout.setVisibility(View.GONE);
    }
}
