/*
 * Bridges a Picasso load to a BitmapCallback: a loaded bitmap goes to the callback, and on success
 * or failure the target removes itself from the static AbsDoWidgetLarge.loadTargets.
 */
package com.valvidor.lib.dolib.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Image load target that hands the loaded bitmap to a {@link BitmapCallback}.
 */
final class BitmapLoadTarget implements Target {

    final BitmapCallback callback;

    BitmapLoadTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // The callback runs before removal, so the target is still in loadTargets while it runs;
        // onPrepareLoad leaves it there.
        callback.onBitmapReady(bitmap);
        removeFromPending();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        removeFromPending();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    private void removeFromPending() {
        AbsDoWidgetLarge.loadTargets.remove(this);
    }
}
