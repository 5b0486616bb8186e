/*
 * Applies each animated value as the scale of the controller's bubble image view on every frame.
 */
package com.valvidor.dobutton.hover;

import android.animation.ValueAnimator;

class BubbleScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HoverDragController owner;

    BubbleScaleUpdateListener(HoverDragController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-producing animator such as ofFloat.
        owner.imageView.setScale((float) animation.getAnimatedValue());
    }
}
