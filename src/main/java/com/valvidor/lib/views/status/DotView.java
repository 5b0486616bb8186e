/*
 * Single status dot that draws either a plain filled circle while pulsing or a full circle with an
 * arc over it, and can run a sweep animation, pulse, cross-fade its image and play a success
 * sound. configure must run first, since it creates both paints that start() and onDraw use. The
 * sweep and pulse animations are driven by separate listener objects that receive this view, and
 * the sweep angles, ringBeneath and finished are package-visible fields read by onDraw or set from
 * outside.
 */
package com.valvidor.lib.views.status;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.valvidor.lib.dolib.IdRes;
import com.valvidor.lib.views.ColorUtils;

import java.io.IOException;

public class DotView extends ImageView {

  private final RectF bounds = new RectF();
  /**
   * Start and sweep angles in degrees for the two drawing modes; ringBeneath picks which pair
   * onDraw uses.
   */
  int frontStart, frontSweep, backStart, backSweep;
  boolean ringBeneath = true;
  /**
   * Set through setFinished, which StatusDotsView calls when it removes a dot.
   */
  boolean finished;
  private boolean pulsing;
  private Paint ringPaint, fillPaint;
  private int dotSize, padding, color;

  public DotView(Context context) {
    super(context);
  }

  public void configure(int dotSize, int padding, int color) {
    this.color = color;
    this.dotSize = dotSize;
    this.padding = padding;
    fillPaint = new Paint();
    fillPaint.setColor(color);
    fillPaint.setAntiAlias(true);

    ringPaint = new Paint();
    ringPaint.setAntiAlias(true);
    // The ring uses a shade of the fill colour and starts fully transparent, so it only shows
    // after start() raises its alpha to 255.
    ringPaint.setColor(ColorUtils.shadeColor(color, true));
    ringPaint.setAlpha(0);
  }

  /**
   * Outer size including padding on both sides, e.g. dotSize 12 and padding 4 give 20.
   */
  public int getDotSize() {
    return dotSize + padding * 2;
  }

  public int getColor() {
    return color;
  }

  /**
   * Both layers fade during the 300 ms transition rather than the new drawable simply drawing over
   * the old.
   */
  public void crossFade(Drawable from, Drawable to) {
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{from, to});
    transitionDrawable.setCrossFadeEnabled(true);
    super.setImageDrawable(transitionDrawable);
    transitionDrawable.startTransition(300);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // While pulsing, only a centred circle of diameter dotSize is drawn and the arc fields are
    // ignored.
    if (pulsing) {
      canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, dotSize / 2, fillPaint);
    } else {
      // Bounds are inset by padding from the first canvas size seen and then reused; with padding
      // 0 the left edge stays 0, so they are recomputed on every draw.
      if (bounds.left == 0) {
        bounds.left = padding;
        bounds.top = padding;
        bounds.right = canvas.getWidth() - padding;
        bounds.bottom = canvas.getHeight() - padding;
      }
      if (ringBeneath) {
        // Keep one full circle, draw unfilled portion of the arc and fill the filled portion.
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        canvas.drawArc(bounds, frontStart, frontSweep, false, fillPaint);
      } else {
        // Keep one full circle, between overlapping colors. Fill the full circle,
        // draw unfilled portion of the arc in the overlapping portion of the color.
        canvas.drawArc(bounds, 0, 360, false, fillPaint);
        canvas.drawArc(bounds, backStart, backSweep, false, ringPaint);
      }
    }
    // The ImageView's own drawable, such as a cross-fade, is drawn afterwards and so lies over the
    // circle and arcs.
    super.onDraw(canvas);
  }

  /**
   * Leaves pulse mode and makes the ring visible before the sweep starts.
   */
  public void start() {
    pulsing = false;
    ringPaint.setAlpha(255);
    startSweepAnimation();
  }

  private void startSweepAnimation() {
    final AnimatorSet sweepSeq = new AnimatorSet();
    // Both sweeps animate integers from 90 to 270 over 2100 ms each and play one after the other,
    // so one full sequence lasts 4200 ms.
    final ValueAnimator frontSweepAnim = ValueAnimator.ofInt(90, 270);
    frontSweepAnim.setDuration(2100);
    frontSweepAnim.addUpdateListener(new FrontSweepUpdateListener(this));

    frontSweepAnim.addListener(new FrontSweepListener(this, sweepSeq));

    final ValueAnimator backSweepAnim = ValueAnimator.ofInt(90, 270);
    backSweepAnim.setDuration(2100);
    backSweepAnim.addUpdateListener(new BackSweepUpdateListener(this));

    backSweepAnim.addListener(new BackSweepListener(this, frontSweepAnim));

    sweepSeq.playSequentially(frontSweepAnim, backSweepAnim);

    sweepSeq.addListener(new SweepSequenceListener(this, sweepSeq));
    sweepSeq.start();
  }

  public void setFinished() {
    this.finished = true;
  }

  public void pulse() {
    pulsing = true;
    // Animates a value from 0.8 to 0.95 over 200 ms with overshoot, and a separate runnable is
    // posted for 2000 ms later, independent of when the animation ends.
    final ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 0.95f);
    animator.setInterpolator(new OvershootInterpolator());
    animator.addUpdateListener(new PulseUpdateListener(this));
    animator.addListener(new PulseListener(this));
    animator.setDuration(200);
    animator.start();

    postDelayed(new PulseEndRunnable(this), 2000);
  }

  /**
   * Plays the success sound on the notification stream; if the data source cannot be set or
   * prepared, the stack trace is printed and nothing plays.
   */
  final void playSuccessSound() {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
    AssetFileDescriptor afd = getResources().openRawResourceFd(
        IdRes.success);
    try {
      mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
          afd.getLength());
      mediaPlayer.prepare();
      mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
      mediaPlayer.start();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
