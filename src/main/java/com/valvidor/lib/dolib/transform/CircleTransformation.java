package com.valvidor.lib.dolib.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;

import com.squareup.picasso.Transformation;

/**
 * Draws a filled circle in the provided color with the color-filtered image scaled on top of it.
 */
public class CircleTransformation implements Transformation {

    private final int borderColor;
    private final int filterColor;
    private final boolean hasBorder;
    /**
     * Always true, so every transform runs the color filter first.
     */
    private final boolean applyFilter = true;

    /**
     * Draw background circle provided in `borderColor` and the image on top of it.
     * @param borderColor Background circle color.
     * @param hasBorder Whether to shrink the image to half the size, leaving a border.
     * @param filterColor Color filter to be used for image.
     */
    public CircleTransformation(int borderColor, boolean hasBorder, int filterColor) {
        this.filterColor = filterColor;
        this.borderColor = borderColor;
        this.hasBorder = hasBorder;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // The filter step recycles the incoming bitmap, so the original reference must not be used
        // after this.
        if (applyFilter) {
            bitmap = applyColorFilter(bitmap, filterColor);
        }

        // The output is a square of the shorter side; a 0 width or height makes createBitmap
        // throw.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // With a border the image takes half the side, so 100 px gives a 50 px image offset by 25
        // px on each side.
        float strokeThickness = hasBorder ? size / 2.0f : 0f;
        // Insets the background circle by 1 px so anti-aliasing is not clipped at the bitmap edge.
        float border = 1f;

        final Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint backgroundCirclePaint = new Paint();

        Path backgroundCirclePath;
        final Paint imagePaint;

        // Set background circle and image circle radius.
        float backgroundCircleRadius = size / 2.0f;
        // Only used for the path below; 100 px gives a radius of 50 and an image circle radius of
        // 40.
        float imageCircleRadius = backgroundCircleRadius * 0.80f;

        // Draw background circle.
        backgroundCirclePaint.setAntiAlias(true);
        backgroundCirclePaint.setColor(borderColor);
        canvas.drawCircle(
                backgroundCircleRadius, backgroundCircleRadius,
                backgroundCircleRadius - border, backgroundCirclePaint);

        // Image circle path; it is not used for drawing.
        backgroundCirclePath = new Path();
        backgroundCirclePath.addCircle(
                backgroundCircleRadius, backgroundCircleRadius, imageCircleRadius,
                Path.Direction.CW);

        final Bitmap squaredBitmap = Bitmap.createScaledBitmap(
                bitmap, (int) (size - strokeThickness), (int) (size - strokeThickness), false);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setDither(true);
        final Bitmap blankBitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
        canvas.drawBitmap(squaredBitmap, strokeThickness / 2.0f, strokeThickness / 2.0f, imagePaint);

        // Intermediate bitmaps are recycled so that only the output remains; Picasso receives a
        // new bitmap every time.
        if (bitmap != output) {
            bitmap.recycle();
        }

        if (squaredBitmap != output) {
            squaredBitmap.recycle();
        }

        if (blankBitmap != output) {
            blankBitmap.recycle();
        }

        return output;
    }

    private static Bitmap applyColorFilter(Bitmap source, int filterColor) {
        // Makes a copy first so that the source can be recycled whenever a distinct bitmap comes
        // back.
        Bitmap config = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
        if (source != config) {
            source.recycle();
        }
        // Make a mutable ARGB_8888 copy and recycle the intermediate one.
        final Bitmap mutable = config.copy(Bitmap.Config.ARGB_8888, true);
        if (config != mutable) {
            config.recycle();
        }

        // Create our painter with the color filter.
        final Paint painterWithColorFilter = new Paint();
        // LightingColorFilter multiplies each channel by filterColor and adds 1, so a white filter
        // keeps colors nearly unchanged.
        painterWithColorFilter.setColorFilter(new LightingColorFilter(filterColor, 1));

        // Create a canvas which draws into our bitmap.
        final Canvas canvas = new Canvas(mutable);

        // Draw the bitmap onto itself through the color filter.
        canvas.drawBitmap(mutable, 0.0f, 0.0f, painterWithColorFilter);

        return mutable;
    }

    @Override
    public String key() {
        // The key includes hasBorder, so two transformations that differ only in border use
        // separate cache entries.
        return "circle_with_image " + borderColor + " " + filterColor + " " + hasBorder;
    }
}
