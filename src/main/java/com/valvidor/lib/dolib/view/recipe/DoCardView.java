/*
 * Base card layout that paints an anti-aliased circle beneath its child views, centred in the
 * canvas and sized by setRadius, with the paint's color and alpha set by callers. Each constructor
 * turns on anti-aliasing and then calls the overridable init, so a subclass's init runs before
 * that subclass's own constructor body. The base init clips to the background outline on Lollipop
 * or later.
 */
package com.valvidor.lib.dolib.view.recipe;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.views.ForegroundLinearLayout;

public abstract class DoCardView extends ForegroundLinearLayout {

    private final Paint paint = new Paint();
    /**
     * Starts at 0, so no circle shows until setRadius is called.
     */
    private float radius = 0;

    public DoCardView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        init();
    }

    public DoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        init();
    }

    public DoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        init();
    }

    protected void init() {
        if (AppUtils.isLollipopOrLater()) {
            enableOutlineClip();
        }
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * Paint.setColor replaces the alpha too, so call this after setPaintColor or the alpha is
     * lost.
     */
    public void setPaintAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Draws a centered circle of the current radius behind the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painted before super.dispatchDraw so children draw over the circle; the centre uses
        // integer division, e.g. a 301-pixel width puts x at 150.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);
        super.dispatchDraw(canvas);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void enableOutlineClip() {
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
    }
}
