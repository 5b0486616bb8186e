/*
 * Per-frame update for a page push: it moves the new page by the animated value and shifts the
 * page beneath, or the anchor view when the stack is empty, to the left.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.ValueAnimator;
import android.view.View;

import com.valvidor.lib.web.HybridView;

class ChannelPageTranslator implements ValueAnimator.AnimatorUpdateListener {
    final RecipeOverlayController controller;
    final HybridView page;
    final View anchor;

    ChannelPageTranslator(RecipeOverlayController controller, HybridView page, View anchor) {
        this.controller = controller;
        this.page = page;
        this.anchor = anchor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        page.setTranslationX(value);
        // This is still the previous page, because the new page is added to the stack only when
        // the animation ends.
        HybridView layout = controller.currentPage();
        if (layout != null) {
            // Goes from 0 to -400 pixels with the fraction; at half progress the lower view sits
            // at -200.
            layout.setTranslationX(400 * valueAnimator.getAnimatedFraction() * (-1));
        } else {
            anchor.setTranslationX(400 * valueAnimator.getAnimatedFraction() * (-1));
        }
    }
}
