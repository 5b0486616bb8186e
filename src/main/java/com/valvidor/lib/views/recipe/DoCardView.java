/*
 * Base card layout that paints one anti-aliased filled circle, centred in the canvas, underneath
 * its children, with the circle's radius and paint set from outside. Every constructor turns on
 * anti-aliasing and then calls init(), which subclasses override to build their content; on
 * Lollipop and later it also clips the card to its background outline.
 */
package com.valvidor.lib.views.recipe;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ForegroundLinearLayout;

public abstract class DoCardView extends ForegroundLinearLayout {

  private final Paint paint = new Paint();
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

  public DoCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    paint.setAntiAlias(true);
    init();
  }

  /**
   * Runs from inside the constructor, so an override executes before the subclass constructor
   * body; the shown overrides set their background first and call this last.
   */
  protected void init() {
    if (AppUtils.isLollipopOrLater()) {
      clipToOutline();
    }
  }

  /**
   * Neither paint setter invalidates, so a colour or alpha change shows on the next redraw, while
   * setRadius requests one itself.
   */
  public void setPaintColor(int color) {
    paint.setColor(color);
  }

  public void setPaintAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  public void setRadius(float radius) {
    this.radius = radius;
    this.invalidate();
  }

  /**
   * Drawing before super.dispatchDraw keeps the circle behind the children; the centre uses
   * integer halves, so a 101-pixel width centres at 50, and the radius is 0 until setRadius is
   * called.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Draw background circle
    canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);
    super.dispatchDraw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    ColorUtils.invalidateOutline(this);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void clipToOutline() {
    setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    setClipToOutline(true);
  }
}
