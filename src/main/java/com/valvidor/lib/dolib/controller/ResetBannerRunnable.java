/*
 * Posted once the list reaches its bottom; it clears the animating flag and shows the banner with
 * zero offset.
 */
package com.valvidor.lib.dolib.controller;

class ResetBannerRunnable implements Runnable {
  final RecipeOverlayController2 overlay;

  ResetBannerRunnable(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    overlay.animating = false;
    overlay.moveBanner(0);
  }
}
