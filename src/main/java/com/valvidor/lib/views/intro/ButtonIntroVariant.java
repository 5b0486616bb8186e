package com.valvidor.lib.views.intro;

import android.widget.ImageView;

import com.valvidor.lib.dolib.ResourceIds;

/**
 * The button phone: its button in the middle of the screen.
 */
class ButtonIntroVariant extends IntroVariant {

  /**
   * One opaque colour for each of the three slides.
   */
  private static final int[] COLORS = {0xffe53935, 0xff1e88e5, 0xff43a047};

  ButtonIntroVariant(DoIntroPhoneContent content) {
    super(content);
  }

  @Override
  int[] getColors() {
    return COLORS;
  }

  @Override
  int getFadeViewId() {
    return ResourceIds.intro_button_example_title;
  }

  @Override
  void layoutCircle(ImageView circleView) {
    // The circle's center is the middle of the phone's screen.
    layoutCircleAt(circleView, content.getMeasuredWidth() / 2, content.getMeasuredHeight() / 2);
  }
}
