/*
 * Builds the intro's phone mock-up. It inflates a layout that holds an overlay and a slide content
 * view, then adds a background chosen by the DoIntroType from IntroAppProvider. Animation calls
 * pass through to DoIntroPhoneContent, and moveForward and moveBackward step its slides in time
 * with the intro's pages. stepsPastLastSlide means forward steps beyond the last slide are undone
 * by the same number of backward steps before the slides move back.
 */
package com.valvidor.lib.views.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.IntroAppProvider;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.R;

/**
 * This class encapsulates views for the "do phone" for the IFTTT intro page.
 */
public class DoIntroPhone extends FrameLayout {

  private DoIntroPhoneOverlay overlay;
  private DoIntroPhoneContent content;
  // Pages moved forward past the last slide, which moving back goes through first.
  private int stepsPastLastSlide;

  public DoIntroPhone(Context context) {
    super(context);
    initView(context);
  }

  public DoIntroPhone(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public DoIntroPhone(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DoIntroPhone(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_do_intro_phone, this, true);
    overlay = (DoIntroPhoneOverlay) findViewById(ResourceIds.do_intro_phone_overlay);
    content = (DoIntroPhoneContent) findViewById(ResourceIds.do_intro_phone_content);
    FrameLayout contentContainer = (FrameLayout) findViewById(ResourceIds.do_intro_phone_content_container);

    // If camera intro, add an image in the phone's background with an alpha overlay
    IntroAppProvider contentProvider = IntroAppProvider.get(context);
    DoIntroType introAppType = contentProvider.getDoIntroType();
    switch (introAppType) {
      case DO_CAMERA:
        ImageView background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        int resId =
            context.getResources().getIdentifier("ic_intro_phone_background", "drawable", context.getPackageName());
        background.setImageResource(resId);
        // Index 0 puts the image under the layout's own children, and the tint layer at index 1
        // draws over it. This local overlay is a new view, not the overlay field.
        contentContainer.addView(background, 0);
        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundResource(ColorResources.intro_do_phone_overlay_background);
        contentContainer.addView(overlay, 1);
        break;
      case DO_NOTE:
        ImageView imageView = new ImageView(context);
        resId = context.getResources().getIdentifier("ic_intro_keyboard", "drawable", context.getPackageName());
        imageView.setImageResource(resId);
        contentContainer.addView(imageView, 0);
        break;
      case DO_BUTTON:
        FrameLayout buttonBackground = new FrameLayout(context);
        buttonBackground.setBackgroundResource(android.R.color.white);
        contentContainer.addView(buttonBackground, 0);
        break;
      default:
        // Only the three listed types get a background; any other type makes construction fail.
        throw new IllegalStateException("App " + introAppType.name() + " not currently supported.");
    }
  }

  public void setOverlayAlpha(float alpha) {
    overlay.setAlpha(alpha);
  }

  public DoIntroPhoneOverlay getPhoneOverlay() {
    return overlay;
  }

  public void startAnimation() {
    content.startSlideAnimation();
  }

  /**
   * Only stops the scheduled auto slides; a slide already animating keeps running.
   */
  public void stopAnimation() {
    content.pauseSlide();
  }

  /**
   * The floating card steps with the intro's pages: the phone shows the next slide.
   */
  public void moveForward() {
    // slideBy returns false when no slide was made, such as at the last of the three slides.
    // Example: on the last slide, two forward steps make the count 2; the next two backward steps
    // only count down, and the third one slides back.
    if (!content.slideBy(1)) {
      stepsPastLastSlide++;
    }
  }

  public void moveBackward() {
    if (stepsPastLastSlide > 0) {
      stepsPastLastSlide--;
    } else {
      content.slideBy(-1);
    }
  }

  public void resetAnimation() {
    content.resetSlide();
  }
}
