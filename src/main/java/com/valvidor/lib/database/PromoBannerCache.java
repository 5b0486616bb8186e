package com.valvidor.lib.database;

import com.valvidor.lib.object.PromoBanner;

/**
 * Static storage for PromoBanner.
 */
public final class PromoBannerCache {

    private static PromoBanner promoBanner = null;

    public static void clear() {
        // Drops the cached banner so that the next read has to load it again.
        promoBanner = null;
    }
}
