package com.valvidor.dobutton.hover;

import android.view.View;
import android.view.WindowManager;

/**
 * Touch listener for a hovering button, exposing the button's view, layout params and recipe id.
 */
abstract class HoverTouchListener implements View.OnTouchListener {

    /**
     * Flags kept by each listener; they start false.
     */
    boolean isDragging = false;
    boolean isAnimating = false;

    abstract HoverImageView getImageView();
    abstract WindowManager.LayoutParams getLayoutParams();
    abstract String getRecipeId();
    abstract void show();
    abstract void hide();
    abstract void remove();

}
