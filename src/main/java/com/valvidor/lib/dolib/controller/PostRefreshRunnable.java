/*
 * Posted after refreshRecipes finds a changed recipe count, so the banner is placed again after
 * the list updates.
 */
package com.valvidor.lib.dolib.controller;

class PostRefreshRunnable implements Runnable {
  final RecipeOverlayController2 overlay;

  PostRefreshRunnable(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    overlay.scheduleBannerUpdate(0);
  }
}
