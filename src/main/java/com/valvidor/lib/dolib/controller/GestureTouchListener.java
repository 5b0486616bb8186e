/*
 * Passes each touch on the overlay's list to its gesture detector and returns the detector's
 * result, so a single tap can dismiss the overlay.
 */
package com.valvidor.lib.dolib.controller;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
  final RecipeOverlayController2 overlay;

  GestureTouchListener(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return overlay.gestureDetector.onTouchEvent(event);
  }
}
