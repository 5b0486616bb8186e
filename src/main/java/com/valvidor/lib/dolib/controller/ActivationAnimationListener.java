/*
 * Used by each page push: it raises the controller's animating flag while the slide-in runs.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.valvidor.lib.web.HybridView;

class ActivationAnimationListener extends AnimatorListenerAdapter {
    final RecipeOverlayController controller;
    final HybridView page;

    ActivationAnimationListener(RecipeOverlayController controller, HybridView page) {
        this.controller = controller;
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        controller.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.animating = false;
        // The page joins the stack only here, so during the slide currentPage() still returns the
        // page beneath it.
        controller.addPage(page);
    }
}
