package com.valvidor.lib.image;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Holds one shared instance, either injected once through setInstance or built lazily on first
 * use.
 */
public final class PicassoSingleton {

    /**
     * Shared instance, created lazily.
     */
    private static volatile Picasso instance = null;

    /**
     * Sets the shared instance. Fails if one already exists.
     */
    public static void setInstance(final Picasso instance) {
        // Both methods lock on the same class object, so a set cannot interleave with a lazy
        // build.
        synchronized (Picasso.class) {
            if (PicassoSingleton.instance != null) {
                // Only one instance may ever be set. This includes Picasso instance already created
                // lazily by getInstance.
                throw new IllegalStateException("Singleton instance already exists.");
            } else {
                PicassoSingleton.instance = instance;
            }
        }
    }

    public static Picasso getInstance(final Context context) {
        // Double-checked locking. It relies on the field being volatile so that other threads see
        // a fully built instance.
        if (instance == null) {
            synchronized (Picasso.class) {
                if (instance == null) {
                    instance = new Picasso.Builder(context).build();
                }
            }
        }
        // Later calls ignore their context argument once the instance exists.
        return instance;
    }
}
