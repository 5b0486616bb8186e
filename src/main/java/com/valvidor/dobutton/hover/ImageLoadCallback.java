/*
 * Fades a hovering button's image back to full opacity once Picasso reports the icon loaded; on
 * error the empty callback does nothing.
 */
package com.valvidor.dobutton.hover;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;

import com.squareup.picasso.Callback;

class ImageLoadCallback extends Callback.EmptyCallback {

    final DelayedImageLoadRunnable runnable;

    ImageLoadCallback(DelayedImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess() {
        // Passing null removes the checkmark listener left on this view's animator, so starting
        // this fade does not swap the image back to the checkmark.
        ViewCompat.animate(runnable.imageView.getHoverImageView())
                .alpha(1f)
                .withLayer()
                .setListener((ViewPropertyAnimatorListener) null)
                .start();
    }
}
