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
import android.widget.LinearLayout;

import com.valvidor.lib.Styleables;
import com.valvidor.lib.AppUtils;

/**
 * A linear layout which has a foreground drawable, and is very similar to {@link com.valvidor.lib.views.ForegroundImageView}.
 */
public class ForegroundLinearLayout extends LinearLayout {
    /**
     * Same foreground handling as ForegroundImageView, with the same lazy bounds and gravity
     * defaults.
     */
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

    public ForegroundLinearLayout(Context context) {
        super(context);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr lets a theme style supply the foreground and gravity when the XML leaves
        // them out.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ForegroundView,
                defStyleAttr, 0);
        this.foregroundGravity = a.getInt(Styleables.ForegroundView_android_foregroundGravity,
                foregroundGravity);
        final Drawable d = a.getDrawable(Styleables.ForegroundView_android_foreground);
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
                // Gravity with no horizontal part defaults to left/start, and with no vertical
                // part to top.
                foregroundGravity |= Gravity.LEFT | Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;

            // The padding read is discarded and changes nothing.
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                Rect padding = new Rect();
                this.foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (who == foreground);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the content in
     * the view.
     *
     * @param drawable
     *            The Drawable to be drawn on top of the children.
     */
    @Override
    public void setForeground(Drawable drawable) {
        // Reassigning the same drawable does nothing; the old one is unhooked before the swap.
        if (foreground != drawable) {
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (foreground != null) {
                // Layouts skip draw() by default, so this is needed for the foreground to be
                // painted at all.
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
                setWillNotDraw(true);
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
        // Marks the foreground bounds stale; they are recomputed at the next draw.
        needsBoundsUpdate = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsBoundsUpdate = true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foreground != null) {
            final Drawable foreground = this.foreground;

            if (needsBoundsUpdate) {
                needsBoundsUpdate = false;

                final Rect selfBounds = frameBounds;
                final Rect overlayBounds = drawableBounds;

                final int w = getRight()-getLeft();
                final int h = getBottom()-getTop();

                // True means the foreground covers padding as well; false confines it inside the
                // padding.
                if (foregroundInsidePadding) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
                }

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
        // Only the background gets the hotspot here; the foreground follows through
        // drawableHotspotChanged, which also covers hotspots forwarded from children.
        if (AppUtils.isLollipopOrLater() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Drawable db = getBackground();
            if (db != null) {
                db.setHotspot(event.getX(), event.getY());
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Hotspot calls exist only on Lollipop and later.
        if (AppUtils.isLollipopOrLater() && foreground != null) {
            foreground.setHotspot(x, y);
        }
    }

}
