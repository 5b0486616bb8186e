package com.valvidor.lib.dolib.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.b.at;
import com.squareup.b.bl;

/**
 * Image load target that hands the loaded bitmap to a {@link BitmapCallback}.
 */
final class BitmapLoadTarget implements bl {

    final BitmapCallback callback;

    BitmapLoadTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Bitmap bitmap, at loadedFrom) {
        // The callback runs before removal, so the target stays listed in loadTargets until the
        // widget has been updated.
        callback.onBitmapReady(bitmap);
        removeFromPending();
    }

    @Override
    public void a(Drawable errorDrawable) {
        // On error the callback is never called, but the target must still leave loadTargets.
        removeFromPending();
    }

    /**
     * Placeholders are not shown in the widget, so nothing happens here.
     */
    @Override
    public void b(Drawable placeHolderDrawable) {
    }

    private void removeFromPending() {
        // Dropping this target from AbsDoWidgetLarge.loadTargets ends the reference that kept it
        // alive for the duration of the load.
        AbsDoWidgetLarge.loadTargets.remove(this);
    }
}
