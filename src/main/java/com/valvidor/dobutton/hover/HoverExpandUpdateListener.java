/*
 * Moves a hovering button's window horizontally during an animation: each frame hands the animated
 * value to the service's clampX with the given bounds, then pushes the adjusted params to the
 * window manager.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.WindowManager;

/**
 * Animation listener that updates the X-coordinate of a button while it is still hovering.
 */
class HoverExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverService service;
    /**
     * Identifies the button; the service is asked on each frame whether it still hovers.
     */
    final HoverTouchListener panel;
    final WindowManager.LayoutParams params;
    final HoverImageView imageView;
    final Rect bounds;

    HoverExpandUpdateListener(HoverService service, HoverTouchListener panel, WindowManager.LayoutParams params,
                          HoverImageView imageView, Rect bounds) {
        this.service = service;
        this.panel = panel;
        this.params = params;
        this.imageView = imageView;
        this.bounds = bounds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        //If card's not hovering anymore, don't care.
        if (!service.isHovering(panel)) {
            // Frames arriving after the button stops hovering are ignored, so its window stays put
            // for the rest of the animation.
            return;
        }

        float value = (float) animation.getAnimatedValue();
        // clampX adjusts params within the bounds; nothing is shown until updateViewLayout applies
        // them.
        service.clampX(params, imageView, bounds, value);
        service.windowManager.updateViewLayout(imageView, params);
    }
}
