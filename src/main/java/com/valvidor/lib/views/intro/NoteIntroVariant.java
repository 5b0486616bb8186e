package com.valvidor.lib.views.intro;

import android.widget.ImageView;

import com.valvidor.lib.dolib.ResourceIds;

/**
 * The note app's phone: its send button in the bottom corner.
 */
class NoteIntroVariant extends IntroVariant {

  /**
   * One opaque colour for each of the three slides.
   */
  private static final int[] COLORS = {0xfffdd835, 0xfffb8c00, 0xff5e35b1};

  NoteIntroVariant(DoIntroPhoneContent content) {
    super(content);
  }

  @Override
  int[] getColors() {
    return COLORS;
  }

  @Override
  int getFadeViewId() {
    return ResourceIds.intro_note_example_title;
  }

  @Override
  void layoutCircle(ImageView circleView) {
    // The center is one circle size (64 dp) in from both the right and the bottom edges.
    layoutCircleAt(circleView, content.getMeasuredWidth() - getSize(), content.getMeasuredHeight() - getSize());
  }
}
