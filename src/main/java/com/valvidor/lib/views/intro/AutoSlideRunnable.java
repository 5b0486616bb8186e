package com.valvidor.lib.views.intro;

/**
 * Runs the next slide; after the last one the slides start over from the first.
 */
class AutoSlideRunnable implements Runnable {

  private final DoIntroPhoneContent content;

  AutoSlideRunnable(DoIntroPhoneContent content) {
    this.content = content;
  }

  @Override
  public void run() {
    // While the intro is paused, this run skips the slide.
    if (content.paused) {
      return;
    }
    int last = content.getChildCount() - 1;
    // The last slide at or past the left edge means it is showing, so the slides start over.
    if (content.getChildAt(last).getLeft() <= 0) {
      content.resetSlide();
      content.scheduleAutoSlide(true);
      return;
    }
    content.scrollOffset = 0;
    content.slideAnimator.start();
  }
}
