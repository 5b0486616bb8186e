package com.valvidor.jazzhands.animation;

import android.view.View;

/**
 * Moves one view of a page as the page scrolls; position is the page's offset from the current
 * page (0 current, -1 one page left, 1 one page right).
 */
public interface JazzHandsTransformer {
    /**
     * @param translateXCompensation the translation that keeps the view still while its page moves.
     */
    void transform(View view, float position, float translateXCompensation);
}
