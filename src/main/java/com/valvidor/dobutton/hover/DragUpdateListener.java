/*
 * Moves the hover window on each frame of the snap animation built in
 * HoverDragController.snapToEdge, passing every animated horizontal value through the service's
 * clamp.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

class DragUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HoverDragController controller;

    DragUpdateListener(HoverDragController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Clamping runs before the layout update, so the window gets the bounded position.
        controller.hoverService.clampX(controller.layoutParams, controller.imageView,
                controller.hoverService.getScreenBounds(),
                ((Float) animation.getAnimatedValue()).floatValue());
        controller.hoverService.windowManager.updateViewLayout(controller.imageView, controller.layoutParams);
    }
}
