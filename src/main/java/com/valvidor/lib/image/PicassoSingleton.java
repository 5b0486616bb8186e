package com.valvidor.lib.image;

import android.content.Context;

import com.squareup.b.an;
import com.squareup.b.ap;

/**
 * Holds one shared instance, either injected once through setInstance or built lazily on first
 * use.
 */
public final class PicassoSingleton {

    /**
     * Shared instance, created lazily.
     */
    private static volatile an instance = null;

    /**
     * Sets the shared instance. Fails if one already exists.
     */
    public static void setInstance(final an instance) {
        // Both methods lock on the same class object, so a set cannot interleave with a lazy
        // build.
        synchronized (an.class) {
            if (PicassoSingleton.instance != null) {
                // Only one instance may ever be set. This includes an instance already created
                // lazily by getInstance.
                throw new IllegalStateException("Singleton instance already exists.");
            } else {
                PicassoSingleton.instance = instance;
            }
        }
    }

    public static an getInstance(final Context context) {
        // Double-checked locking. It relies on the field being volatile so that other threads see
        // a fully built instance.
        if (instance == null) {
            synchronized (an.class) {
                if (instance == null) {
                    instance = new ap(context).a();
                }
            }
        }
        // Later calls ignore their context argument once the instance exists.
        return instance;
    }
}
