/*
 * Toolbar navigation handler that calls the overlay's dismiss, which closes an open banner dialog
 * before the overlay.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final RecipeOverlayController2 overlay;

  DismissClickListener(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onClick(View v) {
    overlay.dismiss();
  }
}
