/*
 * A FrameLayout that stacks a background image, a padded hover image and an initially invisible
 * progress bar, all centered. Translation, scale and alpha are forwarded to these children instead
 * of being applied to the layout itself. Alongside, it keeps the original background and drawable
 * rectangles. On every translation or scale change it rebuilds translated and scaled copies of
 * them, so callers can ask where the visible content currently sits. The translation, scale and
 * alpha getters read back from hoverImage, so they report the last values forwarded to the
 * children.
 */
package com.valvidor.dobutton.hover;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.views.ColorUtils;

public class HoverImageView extends FrameLayout {

    private static final boolean useSystemAlpha = AppUtils.isLollipopOrLater();

    private ImageView hoverImage;

    private ImageView backgroundImage;

    private ProgressBar progressBar;

    /**
     * Set as the background of backgroundImage in initViews.
     */
    private final Drawable drawable;

    /**
     * Untransformed rectangle; its size fixes the hover image and progress bar sizes, and
     * getDrawableBounds returns this same object.
     */
    private final Rect drawableBounds;

    /**
     * Untransformed rectangle whose size fixes backgroundImage's size; getBackgroundBounds returns
     * this same object.
     */
    private final Rect backgroundBounds;

    /**
     * Replaced by a new Rect on each updateBounds call, so a Rect obtained earlier from the getter
     * keeps its old values.
     */
    private Rect translatedDrawableBounds;

    private Rect translatedBackgroundBounds;

    /**
     * Last translation and scale passed in; updateBounds combines them with the original
     * rectangles.
     */
    private float offsetX;

    private float offsetY;

    private float scaleX;

    private float scaleY;

    private float baseScale;

    public HoverImageView(Context context, Drawable drawable, Rect backgroundBounds, Rect drawableBounds,
                          int padding) {
        super(context);
        this.drawable = drawable;
        this.backgroundBounds = backgroundBounds;
        this.drawableBounds = drawableBounds;
        // Copies so the transformed bounds equal the originals until the first translation or
        // scale.
        this.translatedBackgroundBounds = new Rect(this.backgroundBounds);
        this.translatedDrawableBounds = new Rect(this.drawableBounds);
        this.offsetX = 0;
        this.offsetY = 0;
        this.scaleX = 1;
        this.scaleY = 1;
        this.baseScale = 1;
        initViews(padding);
    }

    private void initViews(int padding) {
        // Children are centered, so they scale about the layout's center, which matches the
        // symmetric growth computed in updateBounds.
        LayoutParams backgroundParams = new LayoutParams(backgroundBounds.width(), backgroundBounds.height());
        backgroundParams.gravity = Gravity.CENTER;
        this.backgroundImage = new ImageView(getContext());
        addView(backgroundImage, backgroundParams);

        LayoutParams imageParams = new LayoutParams(drawableBounds.width(), drawableBounds.height());
        imageParams.gravity = Gravity.CENTER;
        this.hoverImage = new ImageView(getContext());
        this.progressBar = new ProgressBar(getContext());
        // Padding applies only to hoverImage; the progress bar fills the full drawable area.
        hoverImage.setPadding(padding, padding, padding, padding);
        addView(hoverImage, imageParams);
        // Shares imageParams, so the progress bar occupies exactly the hover image's slot, above
        // it.
        addView(progressBar, imageParams);

        // Starts invisible; the setAlpha override below does not touch it, so its visibility is
        // managed separately through getHoverProgressBar.
        progressBar.setAlpha(0f);

        ColorUtils.setBackgroundCompat(backgroundImage, drawable);
    }

    public Rect getBackgroundBounds() {
        return backgroundBounds;
    }

    public Rect getDrawableBounds() {
        return drawableBounds;
    }

    public Rect getBackgroundBoundsTranslatedAndScaled() {
        return translatedBackgroundBounds;
    }

    public Rect getDrawableBoundsTranslatedAndScaled() {
        return translatedDrawableBounds;
    }

    /**
     * For each rectangle, first shifts it by the offsets, then pushes each side out by half its
     * size times (scale - 1). Both axes are recomputed on every call.
     */
    private void updateBounds() {
        if (translatedBackgroundBounds != null) {
            this.translatedBackgroundBounds = new Rect(backgroundBounds);
            this.translatedBackgroundBounds.left = (int) (backgroundBounds.left + offsetX);
            this.translatedBackgroundBounds.right = (int) (backgroundBounds.right + offsetX);
            this.translatedBackgroundBounds.top = (int) (backgroundBounds.top + offsetY);
            this.translatedBackgroundBounds.bottom = (int) (backgroundBounds.bottom + offsetY);

            // Example: width 100 and scaleX 0.5 give dx = 50 * -0.5 = -25, so left moves in by 25
            // and right moves in by 25, leaving a centered width of 50. For odd widths, width / 2
            // truncates first, so width 101 uses 50.
            int dx = (int) ((translatedBackgroundBounds.width() / 2) * (scaleX - 1));

            translatedBackgroundBounds.left -= dx;
            translatedBackgroundBounds.right += dx;

            int dy = (int) ((translatedBackgroundBounds.height() / 2) * (scaleY - 1));

            translatedBackgroundBounds.top -= dy;
            translatedBackgroundBounds.bottom += dy;
        }

        this.translatedDrawableBounds = new Rect(drawableBounds);
        this.translatedDrawableBounds.left = (int) (drawableBounds.left + offsetX);
        this.translatedDrawableBounds.right = (int) (drawableBounds.right + offsetX);
        this.translatedDrawableBounds.top = (int) (drawableBounds.top + offsetY);
        this.translatedDrawableBounds.bottom = (int) (drawableBounds.bottom + offsetY);

        int dx = (int) ((translatedDrawableBounds.width() / 2) * (scaleX - 1));

        translatedDrawableBounds.left -= dx;
        translatedDrawableBounds.right += dx;

        int dy = (int) ((translatedDrawableBounds.height() / 2) * (scaleY - 1));

        translatedDrawableBounds.top -= dy;
        translatedDrawableBounds.bottom += dy;
    }

    /**
     * Overridden so the layout itself stays put while every child moves and the bounds follow.
     */
    @Override public void setTranslationX(float translationX) {
        this.offsetX = translationX;
        updateBounds();
        hoverImage.setTranslationX(translationX);
        progressBar.setTranslationX(translationX);
        backgroundImage.setTranslationX(translationX);
    }

    @Override public void setTranslationY(float translationY) {
        this.offsetY = translationY;
        updateBounds();
        hoverImage.setTranslationY(translationY);
        progressBar.setTranslationY(translationY);
        backgroundImage.setTranslationY(translationY);
    }

    /**
     * Sets both axes before a single updateBounds call, instead of recomputing once per axis.
     */
    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
        updateBounds();
        hoverImage.setScaleX(scale);
        hoverImage.setScaleY(scale);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
        backgroundImage.setScaleX(scale);
        backgroundImage.setScaleY(scale);
    }

    @Override public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        updateBounds();
        hoverImage.setScaleX(scaleX);
        progressBar.setScaleX(scaleX);
        backgroundImage.setScaleX(scaleX);
    }

    @Override public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        updateBounds();
        hoverImage.setScaleY(scaleY);
        progressBar.setScaleY(scaleY);
        backgroundImage.setScaleY(scaleY);
    }

    /**
     * Reads hoverImage rather than this layout, whose own translation is never changed by these
     * overrides.
     */
    @Override public float getTranslationX() {
        return hoverImage.getTranslationX();
    }

    @Override public float getTranslationY() {
        return hoverImage.getTranslationY();
    }

    @Override public float getScaleX() {
        return hoverImage.getScaleX();
    }

    @Override public float getScaleY() {
        return hoverImage.getScaleY();
    }

    /**
     * Only the two images fade; the progress bar keeps its own alpha.
     */
    @Override public void setAlpha(float alpha) {
        hoverImage.setAlpha(alpha);
        backgroundImage.setAlpha(alpha);
    }

    @Override public float getAlpha() {
        return hoverImage.getAlpha();
    }

    public void setImageResource(int resource) {
        hoverImage.setImageResource(resource);
    }

    /**
     * Package-private, so only classes in this package can reach the child views.
     */
    ImageView getHoverImageView() {
        return hoverImage;
    }

    ProgressBar getHoverProgressBar() {
        return progressBar;
    }
}
