package com.valvidor.lib.dolib.view.transform;

import android.view.View;

import com.valvidor.jazzhands.animation.JazzHandsTransformer;
import com.valvidor.lib.dolib.view.AnimatedButton;

/**
 * Keeps the DO button in place while its page scrolls, and turns its colour toward the page that
 * comes in.
 */
public class DoButtonPageTransformer implements JazzHandsTransformer {
    @Override
    public void transform(View view, float position, float translateXCompensation) {
        // Cancels the page's scroll so the button stays in place. The view must be an
        // AnimatedButton, or the cast throws.
        view.setTranslationX(translateXCompensation);
        ((AnimatedButton) view).setPageOffset(position);
    }
}
