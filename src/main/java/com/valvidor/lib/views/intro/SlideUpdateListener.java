package com.valvidor.lib.views.intro;

import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

/**
 * Moves the slides with the animator and blends the circle's color and the faded view from the
 * slide shown to the next one.
 */
class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final DoIntroPhoneContent content;

  SlideUpdateListener(DoIntroPhoneContent content) {
    this.content = content;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int width = content.getMeasuredWidth();
    // Before measuring the width is zero, and every fraction below divides by it.
    if (width == 0) {
      return;
    }
    // The slide shown when this slide began: the first slide's left edge less the offset so far.
    int index = Math.round((float) (content.scrollOffset - content.getChildAt(1).getLeft()) / width);
    int value = (int) animation.getAnimatedValue();
    // Only the change since the last frame, because earlier frames already moved the children;
    // -300 after -200 moves them by -100.
    content.offsetChildren(value - content.scrollOffset);
    content.scrollOffset = value;

    View child = content.getChildAt(1 + index);
    View nextChild = content.getChildAt(2 + index);
    // Past the last slide there is no next child to blend toward.
    if (child == null || nextChild == null) {
      return;
    }
    // The value runs negative as the slides move left: -540 over a width of 1080 gives 0.5.
    float fraction = (float) -value / width;
    content.applyAlphaTransition(child, nextChild, fraction);
    int color = (int) content.colorEvaluator.evaluate(fraction, child.getTag(), nextChild.getTag());
    ((ShapeDrawable) content.circleView.getBackground()).getPaint().setColor(color);
    content.circleView.invalidate();
  }
}
