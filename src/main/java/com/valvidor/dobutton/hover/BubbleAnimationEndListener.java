/*
 * Clears the controller's snap animator when the snap animation finishes, then applies the final
 * hover position to the bubble window.
 */
package com.valvidor.dobutton.hover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleAnimationEndListener extends AnimatorListenerAdapter {

    final HoverDragController owner;

    BubbleAnimationEndListener(HoverDragController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Nulled before the layout update; the false flag passed to updateHoverPosition is
        // forwarded as it stands.
        owner.snapAnimator = null;
        owner.hoverService.windowManager.updateViewLayout(
                owner.imageView, owner.hoverService.updateHoverPosition(owner.dragController, false));
    }
}
