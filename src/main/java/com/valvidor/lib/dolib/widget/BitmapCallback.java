package com.valvidor.lib.dolib.widget;

import android.graphics.Bitmap;

/**
 * Callback receiving a loaded bitmap.
 */
interface BitmapCallback {
    /**
     * Receives the bitmap for the widget; called only when a load succeeds.
     */
    void onBitmapReady(Bitmap bitmap);
}
