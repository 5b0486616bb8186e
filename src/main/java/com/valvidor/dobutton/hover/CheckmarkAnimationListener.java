/*
 * Swaps a hovering button's image to the checkmark drawable when the view property animation it is
 * attached to begins.
 */
package com.valvidor.dobutton.hover;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.valvidor.dobutton.R;

class CheckmarkAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    final HoverSyncReceiver receiver;
    final HoverImageView imageView;

    CheckmarkAnimationListener(HoverSyncReceiver receiver, HoverImageView imageView) {
        this.receiver = receiver;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(View view) {
        // Runs on start, not end, so the checkmark is already shown while the animation plays.
        imageView.setImageResource(R.drawable.ic_checkmark_widget);
    }
}
