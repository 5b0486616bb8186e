/*
 * Draws one anti-aliased circle in one color around a fixed center, and animates it outward when
 * asked. The listener classes in this package write directly into the package-visible paint and
 * radius fields and then call invalidateSelf, so draw just renders whatever those fields hold. On
 * API 18 and later the circle is stroked: its stroke first thickens, then the radius expands while
 * the stroke thins. On older versions the circle is filled: it expands and then fades. Both paths
 * end in a reset listener that sets radius back to 0, so the next draw starts again from half the
 * starting diameter.
 */
package com.valvidor.dobutton.circle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.Interpolator;

public class CircleDrawable extends Drawable {

  /**
   * Shared with the listener classes, which change its alpha or stroke width while animating. Its
   * style is fixed in the constructor.
   */
  Paint paint;
  // Current radius of the circle; 0 means it is reset to half the diameter on the next draw.
  int radius;
  private int centerX;
  private int centerY;
  private int diameter;
  private int endDiameter;
  private Interpolator interpolator;

  public CircleDrawable(int color, int diameter, int endDiameter, int centerX, int centerY) {
    this.diameter = diameter;
    this.endDiameter = endDiameter;
    this.centerX = centerX;
    this.centerY = centerY;
    paint = new Paint();
    paint.setColor(color);
    paint.setAntiAlias(true);
    paint.setStyle(supportsStroke() ? Paint.Style.STROKE : Paint.Style.FILL);
  }

  @Override
  public void draw(Canvas canvas) {
    // For example, a starting diameter of 90 gives a radius of 45 on the first draw and after each
    // reset.
    if (radius == 0) radius = diameter / 2;
    // With no bounds given, this falls back to the square enclosing the starting circle. For
    // example, center (100,200) with diameter 90 uses 90/2 = 45 and gives (55,155)-(145,245).
    if (isBoundsUnset()) {
      setBounds(centerX - diameter / 2, centerY - diameter / 2, centerX + diameter / 2, centerY + diameter / 2);
    }
    canvas.drawCircle(centerX, centerY, radius, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return paint.getAlpha();
  }

  public void animateOut(int duration, Animator.AnimatorListener animatorListener) {
    // Uses the same API check as the paint style in the constructor, so the animation always
    // matches how the circle is painted.
    AnimatorSet set = supportsStroke() ? buildStrokeAnimation(animatorListener) : buildFadeAnimation(animatorListener);
    final Interpolator interpolator = this.interpolator;
    if (interpolator != null) set.setInterpolator(interpolator);
    // AnimatorSet applies this duration to each child, so the two sequential phases take twice the
    // value; for example, 300 gives 600 ms in total.
    set.setDuration(duration);
    set.start();
  }

  private AnimatorSet buildStrokeAnimation(final Animator.AnimatorListener animatorListener) {
    // The stroke grows from its current width up to endDiameter. The same value is handed to the
    // radius phase as the width it shrinks from.
    final int strokeStart = endDiameter;
    final ValueAnimator strokeAnimator = ValueAnimator.ofFloat(paint.getStrokeWidth(), strokeStart);
    strokeAnimator.addUpdateListener(new CircleOwnerUpdateListener(this));

    ValueAnimator radiusAnimator = ValueAnimator.ofInt(diameter / 2, endDiameter / 2);
    radiusAnimator.addUpdateListener(new CircleRadiusUpdateListener(this, strokeStart));

    final AnimatorSet set = new AnimatorSet();
    // Stroke phase first, then radius phase. The reset listener is attached to the whole set, and
    // the caller's listener, if any, is added after it.
    set.playSequentially(strokeAnimator, radiusAnimator);
    set.addListener(new CircleStrokeResetListener(this));
    if (animatorListener != null) set.addListener(animatorListener);
    return set;
  }

  private AnimatorSet buildFadeAnimation(final Animator.AnimatorListener animatorListener) {
    // Filled variant: the radius grows from half the starting diameter to half the end diameter,
    // and only then does the alpha fade from 255 to 0.
    final ValueAnimator radiusAnimator = ValueAnimator.ofInt(diameter / 2, endDiameter / 2);
    radiusAnimator.addUpdateListener(new CircleFadeRadiusListener(this));

    final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0);
    fadeAnimator.addUpdateListener(new CircleAlphaUpdateListener(this));

    final AnimatorSet set = new AnimatorSet();
    set.playSequentially(radiusAnimator, fadeAnimator);
    set.addListener(new CircleAlphaResetListener(this));
    if (animatorListener != null) set.addListener(animatorListener);
    return set;
  }

  private boolean supportsStroke() {
    // API 18 or newer selects the stroked style and animation. Older versions get the filled,
    // fading one.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  /**
   * Whether no bounds have been set on this drawable yet.
   */
  private boolean isBoundsUnset() {
    return getBounds().equals(new Rect());
  }
}
