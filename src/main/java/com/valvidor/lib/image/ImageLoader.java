package com.valvidor.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.IOException;

/**
 * Loads images into views and targets.
 */
public final class ImageLoader {

    /**
     * Load an image into {@code target} without fading it in.
     */
    public static ImageView load(final Context context, final ImageView target, final String url) {
        // Memory caching stays on; only fading is turned off.
        return load(context, target, url, false /* fade */);
    }

    /**
     * Load an image into {@code target}. Optionally fades in image and uses the disk and memory caches.
     */
    public static ImageView load(final Context context, final ImageView target, final String url, final boolean shouldFadeIn) {
        // No transformation is applied; callers needing one use the overload below.
        return load(context, target, url, shouldFadeIn, null);
    }

    /**
     * Load an image into {@code target}. Optionally fades in image, applies transformation to image, and uses the disk and memory cache.
     */
    public static ImageView load(final Context context, final ImageView target, final String url, final boolean shouldFadeIn, final Transformation transformation) {
        // Memory caching is on by default; only the six-argument overload can turn it off.
        return load(context, target, url, shouldFadeIn, true /* useMemoryCaching */, transformation);
    }

    /**
     * Load an image into {@code target}. Optionally fades in image and applies transformation to image. Optionally allows caching to memory.
     */
    public static ImageView load(final Context context, final ImageView target, final String url, final boolean shouldFadeIn, final boolean useMemoryCaching, final Transformation transformation) {
        // Builds a request on a fresh instance from the context rather than the shared singleton,
        // because useSingleton is false.
        final RequestCreator request = createRequest(context, url, shouldFadeIn, useMemoryCaching, transformation, false /* useDiskCaching */, false /* useSingleton*/);

        // The target is returned unchanged, so calls can be chained.
        request.into(target);
        return target;
    }

    /**
     * Load an image into {@code target}. Uses disk and memory cache.
     */
    public static Target loadTarget(final Context context, final Target target, final String url, final Transformation transformation) {
        // The disk flag passed on is false, whatever the summary above says.
        return loadTarget(context, target, url, transformation, false);
    }

    /**
     * Load an image into {@code target}. Uses memory cache. Optionally allows caching to disk.
     */
    public static Target loadTarget(final Context context, final Target target, final String url, final Transformation transformation, final boolean useDiskCaching) {
        // Fading is always off for targets loaded through this overload.
        return loadTarget(context, target, url, false /* fadeIn */, transformation, useDiskCaching);
    }


    /**
     * Load an image into {@code target}. Optionally fades in image.
     */
    public static Target loadTarget(final Context context, final Target target, final String url, final boolean shouldFadeIn, final Transformation transformation, final boolean useDiskCaching) {
        // Memory caching is always on for targets; only the disk flag varies.
        final RequestCreator request = createRequest(context, url, shouldFadeIn, true /* useMemoryCaching */, transformation, useDiskCaching, false /* useSingleton */);

        request.into(target);
        return target;
    }

    /**
     * Simple method for retrieving a bitmap.
     */
    public static Bitmap loadBitmap(final Context context, final String url, final boolean useDiskCaching, final int resizeX, final int resizeY) {
        // Stays null if loading throws, so callers must null-check the result.
        Bitmap bitmap = null;
        try {
            final RequestCreator bd = createRequest(context, url, false /* shouldFadeIn */, true /* useMemoryCaching */, null, useDiskCaching, false /* useSingleton */);
            // A negative width or height skips resizing; zero in both still takes this branch.
            if (resizeX >= 0 && resizeY >= 0) {
                bd.resize(resizeX, resizeY).centerCrop();
            }
            // This call runs on the caller's thread; IOException is caught, printed and turned
            // into a null return.
            bitmap = bd.get();
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static void prefetch(final Context context, final String url) {
        // Uses the same defaults as loadBitmap without resizing: no fade, memory caching on, no
        // transformation.
        final RequestCreator bd = createRequest(context, url, false /* shouldFadeIn */, true /* useMemoryCaching */, null, false /* useDiskCaching */, false /* useSingleton */);

        bd.fetch();
    }


    /**
     * Creates a {@link RequestCreator} object based on the parameters.
     */
    private static RequestCreator createRequest(final Context context, final String url, final boolean shouldFadeIn, final boolean useMemoryCaching, final Transformation transformation, final boolean useDiskCaching, final boolean useSingleton) {
        final Picasso picasso;
        if (useSingleton) {
            // Only this branch shares one instance; every caller in this class passes false.
            picasso = PicassoSingleton.getInstance(context);
        } else {
            picasso = Picasso.with(context);
        }
        final RequestCreator bd = picasso.load(url);
        // Each option below is applied only when it differs from the default, so the order of
        // these steps does not change the result.
        if (!shouldFadeIn) {
            bd.noFade();
        }

        if (!useMemoryCaching) {
            bd.skipMemoryCache();
        }

        // A null transformation leaves the image as loaded.
        if (transformation != null) {
            bd.transform(transformation);
        }

        if (useDiskCaching) {
            bd.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }

        return bd;
    }
}
