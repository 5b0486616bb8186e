/*
 * Ends the selector's slide-down: it clears the busy flag, takes the selector's view out of the
 * container and drops the selector, so the next showIngredients builds a new one.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecipeCloseListener extends AnimatorListenerAdapter {
    final RecipeOverlayController controller;

    RecipeCloseListener(RecipeOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.animating = false;
        controller.container.removeView(controller.ingredientsController.getContentView());
        controller.ingredientsController = null;
    }
}
