/*
 * Turns a single tap on the overlay's list into a dismiss, logged as "cancel", unless an animation
 * is running. It returns true either way, so each single tap counts as handled.
 */
package com.valvidor.lib.dolib.controller;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valvidor.lib.analytics.AnalyticsTracker;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
  final RecipeOverlayController2 overlay;

  SingleTapListener(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    if (!overlay.animating) {
      overlay.dismiss();
      AnalyticsTracker.getInstance(overlay.activity).trackRecipeOverlayClosed("cancel");
    }
    return true;
  }
}
