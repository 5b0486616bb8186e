package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.WindowManager;

/**
 * Animation listener that handles starting and stopping WindowManager movements based
 * on starting/ending points of a hovering animation.
 */
class HoverAnimationListener extends AnimatorListenerAdapter {

    final HoverService service;
    final WindowManager.LayoutParams params;
    final HoverImageView imageView;
    final Rect bounds;
    final float fromFirst, fromSecond;

    HoverAnimationListener(HoverService service,
                           WindowManager.LayoutParams params,
                           HoverImageView imageView,
                           Rect bounds,
                           float fromFirst, float fromSecond) {
        this.service = service;
        this.params = params;
        this.imageView = imageView;
        this.bounds = bounds;
        this.fromFirst = fromFirst;
        this.fromSecond = fromSecond;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        //Before animating, clamp the x, y to the starting positions immediately.
        service.clampX(params, imageView, bounds, fromFirst);
        service.clampY(params, imageView, bounds, fromSecond);
        service.windowManager.updateViewLayout(imageView, params);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared on end, including when the animation is cancelled.
        service.moveAnimatorSet = null;
    }
}
