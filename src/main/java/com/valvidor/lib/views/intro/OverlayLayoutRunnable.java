package com.valvidor.lib.views.intro;

import android.content.Context;
import android.graphics.Point;

import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.IntroAppProvider;

/**
 * Runs once the overlay has its width: sizes the example cards, adds one per slide below the mini
 * toolbar, and keeps where the first card sits so a flying view can land on it.
 */
class OverlayLayoutRunnable implements Runnable {

  private static final int CARD_COUNT = 3;

  private final DoIntroPhoneOverlay overlay;

  OverlayLayoutRunnable(DoIntroPhoneOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    Context context = overlay.getContext();
    // The first child must be the mini toolbar; the cards are added after it.
    overlay.toolbarView = overlay.getChildAt(0);
    // Sizes are computed before the cards are created, so each card is made at its final size.
    overlay.computeLayoutSizes(context);
    DoIntroType introType = IntroAppProvider.get(context).getDoIntroType();
    for (int i = 0; i < CARD_COUNT; i++) {
      overlay.addView(overlay.createCardView(context, introType, i));
    }
    int[] xy = new int[2];
    overlay.getLocationInWindow(xy);
    // Window coordinates of the point just below the toolbar.
    overlay.selectedCardCoordinates = new Point(xy[0], xy[1] + overlay.toolbarView.getHeight());
  }
}
