/*
 * Posted task that hides the recommendation banner at once, but only if it is shown.
 */
package com.valvidor.lib.dolib.controller;

class HideBannerRunnable implements Runnable {
  final RecipeOverlayController2 overlay;

  HideBannerRunnable(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    overlay.updateBanner();
  }
}
