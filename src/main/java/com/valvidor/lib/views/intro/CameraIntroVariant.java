package com.valvidor.lib.views.intro;

import android.widget.ImageView;

import com.valvidor.lib.dolib.ResourceIds;

/**
 * The camera app's phone: its shutter at the bottom of the screen.
 */
class CameraIntroVariant extends IntroVariant {

  /**
   * One opaque colour for each of the three slides.
   */
  private static final int[] COLORS = {0xff6d4c41, 0xff00897b, 0xff8e24aa};

  CameraIntroVariant(DoIntroPhoneContent content) {
    super(content);
  }

  @Override
  int[] getColors() {
    return COLORS;
  }

  @Override
  int getFadeViewId() {
    return ResourceIds.intro_camera_example_title;
  }

  @Override
  void layoutCircle(ImageView circleView) {
    // Horizontally centred, with the center one circle size (64 dp) above the bottom edge.
    layoutCircleAt(circleView, content.getMeasuredWidth() / 2, content.getMeasuredHeight() - getSize());
  }
}
