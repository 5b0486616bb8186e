package com.valvidor.lib.views.intro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After a slide, waits for the next one unless the slides were paused or the slide was cancelled.
 */
class SlideEndListener extends AnimatorListenerAdapter {

  private final DoIntroPhoneContent content;
  private boolean cancelled;

  SlideEndListener(DoIntroPhoneContent content) {
    this.content = content;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Cleared on each start, so a cancel from an earlier run never holds back the next auto slide.
    cancelled = false;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Reset even after a cancel, so the next slide counts its offset from zero.
    content.scrollOffset = 0;
    if (!cancelled && !content.paused) {
      content.scheduleAutoSlide(false);
    }
  }
}
