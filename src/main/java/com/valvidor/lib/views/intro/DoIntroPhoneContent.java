/*
 * Phone-screen content that shows three slides side by side and moves between them. Child 0 is a
 * circle sized and placed by an IntroVariant picked from the DoIntroType. Children 1 to 3 are the
 * variant's slides, each as large as this view and one view width apart. A shared ValueAnimator
 * from 0 to minus the width moves one slide through SlideUpdateListener and SlideEndListener.
 * startSlideAnimation schedules auto slides on a Handler, pauseSlide cancels them, and slideBy
 * makes manual steps.
 */
package com.valvidor.lib.views.intro;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.IntroAppProvider;

/**
 * This class encapsulates the UI around IFTTT automation.
 */
 public class DoIntroPhoneContent extends ViewGroup {
  private IntroVariant variant;

  ValueAnimator slideAnimator;
  ArgbEvaluator colorEvaluator;

  private Handler handler;
  private Runnable autoSlideRunnable;

  ImageView circleView;
  int scrollOffset;
  boolean paused;

  public DoIntroPhoneContent(Context context) {
    super(context);
    initViews(context);
  }

  public DoIntroPhoneContent(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public DoIntroPhoneContent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DoIntroPhoneContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews(context);
  }

  private void initViews(Context context) {
    scrollOffset = 0;
    paused = false;
    colorEvaluator = new ArgbEvaluator();

    IntroAppProvider contentProvider = IntroAppProvider.get(context);
    DoIntroType introAppType = contentProvider.getDoIntroType();
    switch (introAppType) {
      case DO_BUTTON:
        variant = new ButtonIntroVariant(this);
        break;
      case DO_CAMERA:
        variant = new CameraIntroVariant(this);
        break;
      case DO_NOTE:
        variant = new NoteIntroVariant(this);
        break;
      default:
        throw new IllegalStateException("App " + introAppType.name() + " currently not supported.");
    }

    int circlePadding = variant.getPadding();

    circleView = new ImageView(context);
    circleView.setPadding(circlePadding, circlePadding, circlePadding, circlePadding);
    addView(circleView);

    for (int i = 0; i < 3; i++) {
      View child = variant.createChild(context, i);
      addView(child);
    }

    ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    // The circle takes the colour stored as the first slide's tag, so createChild must tag slide 0
    // with an Integer; a null or other tag throws here.
    int color = (int) getChildAt(1).getTag();
    circle.getPaint().setColor(color);
    circleView.setBackgroundDrawable(circle);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // First measure the screen content. It takes up the full width and height of this view
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    // Measure the circle second. Its constrained by its content image size.
    int circleDrawable = variant.getSize();
    int circleSize = MeasureSpec.makeMeasureSpec(circleDrawable, MeasureSpec.EXACTLY);
    circleView.measure(circleSize, circleSize);

    int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    int childCount = getChildCount();

    // Starts at 1 to skip the circle, which was measured above at the variant's size.
    for (int i = 1; i < childCount; i++) {
      View child = getChildAt(i);
      child.measure(widthSpec, heightSpec);
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    variant.layoutCircle(circleView);

    // Slides keep the place they were slid to (scaled to a new width); slide i sits at
    // (i - 1) * view width from the first, so only the first slide shows when offset is zero.
    View first = getChildAt(1);
    // Example: a first slide at left -720, with old width 720 and new width 1080, gives -1080, so
    // the second slide stays in view. Before the first layout the width is 0, so the offset is 0.
    int offset = first.getWidth() == 0 ? 0 : first.getLeft() * getMeasuredWidth() / first.getWidth();
    for (int i = 1; i < getChildCount(); i++) {
      View child = getChildAt(i);
      layoutChildAt(child, offset);
      offset += getMeasuredWidth();
    }
  }

  private void layoutChildAt(View child, int offset) {
    int left = offset;
    int top = 0;
    int right = offset + child.getMeasuredWidth();
    int bottom = 0 + child.getMeasuredHeight();
    child.layout(left, top, right, bottom);
  }

  public void startSlideAnimation() {
    if (slideAnimator == null) {
      SlideEndListener endListener = new SlideEndListener(this);
      SlideUpdateListener updateListener = new SlideUpdateListener(this);
      // The range uses the width at creation time, which is 0 before measure; slideBy resets it to
      // the current width before each manual slide.
      slideAnimator = ValueAnimator.ofInt(0, -getMeasuredWidth());
      slideAnimator.setDuration(350);
      slideAnimator.addListener(endListener);
      slideAnimator.addUpdateListener(updateListener);
    }

    paused = false;
    scheduleAutoSlide(true);
  }

  void scheduleAutoSlide(boolean firstSlide) {
    if (handler == null) {
      // The Handler binds to the Looper of the thread that makes the first call.
      handler = new Handler();
      autoSlideRunnable = new AutoSlideRunnable(this);
    }

    // Wait for longer if not the first slide
    handler.postDelayed(autoSlideRunnable, firstSlide ? 500 : 1500);
  }

  /**
   * Stops the auto slides and moves one slide on, or one back, as the intro's pages do; nothing
   * before the first measure, or past the first or last slide. A slide still running is finished
   * first. Returns whether it slid.
   */
  public boolean slideBy(int slides) {
    startSlideAnimation();
    pauseSlide();
    // end() jumps to the final value and runs the listeners, so the positions read next are
    // settled.
    if (slideAnimator.isRunning()) {
      slideAnimator.end();
    }
    int first = getChildAt(1).getLeft();
    int width = getMeasuredWidth();
    // The first slide's new left must stay between 0 and minus (child count - 2) widths. Example
    // with width 1000 and four children: from the last slide (left -2000), slideBy(1) wants -3000
    // and fails; from the first slide (left 0), slideBy(-1) wants 1000 and fails.
    if (width == 0 || first - slides * width > 0 || first - slides * width < -(getChildCount() - 2) * width) {
      return false;
    }
    slideAnimator.setIntValues(0, -width);
    // scrollOffset gets the value the animator starts from: 0 when it runs forward, and -width
    // when it reverses from -width to 0.
    if (slides > 0) {
      scrollOffset = 0;
      slideAnimator.start();
    } else {
      scrollOffset = -width;
      slideAnimator.reverse();
    }
    return true;
  }

  public void pauseSlide() {
    paused = true;
    if (handler != null) {
      handler.removeCallbacks(autoSlideRunnable);
    }
  }

  public void resetSlide() {
    if (slideAnimator != null && getChildCount() > 0) {
      slideAnimator.cancel();
      for (int i = 1; i < getChildCount(); i++) {
        View child = getChildAt(i);
        int width = child.getMeasuredWidth();
        // After cancelling any slide in progress, puts slide i back at (i - 1) widths, its
        // starting layout.
        int left = (i - 1) * width;
        child.layout(left, 0, left + width, child.getMeasuredHeight());
      }
    }
  }

  void offsetChildren(int offset) {
    if (getChildCount() > 0) {
      // Shifts each slide by offset pixels and keeps its top at 0; the circle at index 0 stays in
      // place.
      for (int i = 1; i < getChildCount(); i++) {
        View child = getChildAt(i);
        int left = child.getLeft() + offset;
        child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
      }
    }
  }

  // Apply alpha change during sliding animation
  final void applyAlphaTransition(View child, View nextChild, float scrollFraction) {
    // Example with fade fraction 0.25: at 0.1 the current slide's view has alpha 1 - 0.1 / 0.25 =
    // 0.6; between 0.25 and 0.75 its alpha is 0; at 0.9 the next slide's view has (0.9 - 0.75) /
    // 0.25 = 0.6. The fraction must be above zero, since it is a divisor, and both slides must
    // hold a view with the fade id.
    final float hideStart = variant.getFadeFraction();
    final float hideEnd = 1 - hideStart;
    int viewId = variant.getFadeViewId();

    if (scrollFraction <= hideStart) {
      // Fade out current view
      child.findViewById(viewId).setAlpha(1 - scrollFraction / hideStart);
    } else if (scrollFraction > hideStart && scrollFraction < hideEnd) {
      child.findViewById(viewId).setAlpha(0f);
    } else if (scrollFraction >= hideEnd) {
      // Fade in next view
      nextChild.findViewById(viewId).setAlpha((scrollFraction - hideEnd) / hideStart);
    }
  }
}
