package com.valvidor.lib.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.valvidor.lib.Styleables;
import com.valvidor.lib.AppUtils;

/**
 * An image view which has a {@link #setForeground(Drawable) foreground} drawable and {@link #getForegroundGravity() foregroundGravity}
 * attribute. Foreground drawable is drawn on top of this view's content, unlike background drawable, which is drawn
 * below it.
 *
 * @attr R.styleable#ForegroundView_android_foreground
 * and
 * @attr R.styleable#ForegroundView_android_foregroundGravity
 *
 * This view is very similar to {@link android.widget.FrameLayout}.
 *
 * @see {@link android.graphics.drawable.Drawable.Callback}.
 */
public class ForegroundImageView extends ImageView {

    private Drawable foreground;

    private final Rect frameBounds = new Rect();
    private final Rect drawableBounds = new Rect();

    private int foregroundGravity = Gravity.FILL;

    /** When true the foreground covers the padding area too; otherwise it is drawn inside the padding. */
    protected boolean foregroundInsidePadding = true;

    /**
     * Whether the foreground bounds have to be recomputed before the next draw.
     */
    boolean needsBoundsUpdate = false;

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ForegroundView, defStyleAttr, 0);
        foregroundGravity = a.getInt(Styleables.ForegroundView_android_foregroundGravity, foregroundGravity);
        Drawable d = a.getDrawable(Styleables.ForegroundView_android_foreground);
        if (d != null) {
            setForeground(d);
        }
        foregroundInsidePadding = a.getBoolean(Styleables.ForegroundView_android_foregroundInsidePadding, true);
        a.recycle();
    }

    /**
     * Describes how the foreground is positioned. Defaults to FILL.
     *
     * @return foreground gravity.
     *
     * @see #setForegroundGravity(int)
     **/
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    /**
     * Describes how the foreground is positioned.
     *
     * @param foregroundGravity the desired gravity.
     **/
    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                // When gravity has no horizontal part it defaults to left/start, and with no
                // vertical part to top, as in FrameLayout.
                foregroundGravity |= Gravity.LEFT | Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;

            // The padding read here is discarded and has no effect.
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                Rect padding = new Rect();
                this.foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this the foreground's invalidate and animation callbacks would be ignored.
        return super.verifyDrawable(who) || (who == foreground);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the content in the view.
     *
     * @param drawable The Drawable to be drawn on top of the children.
     */
    @Override
    public void setForeground(Drawable drawable) {
        // Setting the same drawable again is a no-op; a replaced one is detached so it stops
        // calling back into this view.
        if (foreground != drawable) {
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (foreground != null) {
                // The view must draw even without a background, or draw() and the foreground are
                // skipped.
                setWillNotDraw(false);
                foreground.setCallback(this);
                if (foreground.isStateful()) {
                    foreground.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    foreground.getPadding(padding);
                }
            } else {
                setWillNotDraw(false);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Returns the drawable used as the foreground of this ForeGroundView. The
     * foreground drawable, if non-null, is always drawn on top of the content.
     *
     * @return A Drawable or null if no foreground was set.
     */
    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recomputed lazily in draw, once per layout or size change, not on every
        // frame.
        needsBoundsUpdate = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsBoundsUpdate = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The content is drawn first so that the foreground ends up on top of it.
        super.draw(canvas);
        if (foreground != null) {
            final Drawable foreground = this.foreground;

            if (needsBoundsUpdate) {
                needsBoundsUpdate = false;

                final Rect selfBounds = frameBounds;
                final Rect overlayBounds = drawableBounds;

                final int w = getRight()-getLeft();
                final int h = getBottom()-getTop();

                // Despite its name, true means the foreground spans the full view, padding
                // included; false insets it by the padding.
                if (foregroundInsidePadding) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
                }

                // With FILL the intrinsic size is ignored and the drawable stretches to
                // selfBounds; other gravities place it at its intrinsic size.
                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(),
                    foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }
            foreground.draw(canvas);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onTouchEvent(MotionEvent event) {
        // Hotspots exist only from Lollipop on; ripples on the image, background and foreground
        // all start at the touch point.
        if (AppUtils.isLollipopOrLater() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Drawable d = getDrawable();
            if (d != null) {
                d.setHotspot(event.getX(), event.getY());
            }
            Drawable db = getBackground();
            if (db != null) {
                db.setHotspot(event.getX(), event.getY());
            }
            if (foreground != null) {
                foreground.setHotspot(event.getX(), event.getY());
            }
        }
        return super.onTouchEvent(event);
    }

}
