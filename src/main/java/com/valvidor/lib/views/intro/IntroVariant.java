package com.valvidor.lib.views.intro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidor.lib.IntroAppProvider;
import com.valvidor.lib.controller.intro.IntroCardDataFactory;

/**
 * What differs between the phones of the Do apps: the circle (the app's button) and the three
 * slides, each a colored screen whose example recipe title fades while sliding.
 */
abstract class IntroVariant {

  final DoIntroPhoneContent content;

  IntroVariant(DoIntroPhoneContent content) {
    this.content = content;
  }

  /** The slide colors, one per slide. */
  abstract int[] getColors();

  abstract int getFadeViewId();

  /** Places the measured circle in the phone's screen. */
  abstract void layoutCircle(ImageView circleView);

  int getPadding() {
    return dp(8);
  }

  int getSize() {
    return dp(64);
  }

  float getFadeFraction() {
    return 0.3f;
  }

  /** A slide tagged with its color, holding the example recipe's title. */
  View createChild(Context context, int position) {
    FrameLayout child = new FrameLayout(context);
    // position must index getColors(): 0 to 2 for three colours.
    int color = getColors()[position];
    child.setBackgroundColor(color);
    // The colour is kept as the tag, boxed as an Integer, so it can be read back from the slide.
    child.setTag(color);
    TextView title = new TextView(context);
    // Every slide's title gets the variant's fade id, so it can be found by id and faded.
    title.setId(getFadeViewId());
    title.setText(IntroCardDataFactory.create(IntroAppProvider.get(context).getDoIntroType(), position).title);
    title.setTextColor(0xffffffff);
    title.setPadding(dp(16), dp(16), dp(16), dp(16));
    child.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    return child;
  }

  /** Lays out the circle at the given center. */
  final void layoutCircleAt(ImageView circleView, int centerX, int centerY) {
    // Only the width is used, so the circle is laid out square.
    int half = circleView.getMeasuredWidth() / 2;
    circleView.layout(centerX - half, centerY - half, centerX + half, centerY + half);
  }

  final int dp(int value) {
    // The result is truncated. For example, 8 dp at density 1.33 gives 10 px.
    return (int) (value * content.getResources().getDisplayMetrics().density);
  }
}
