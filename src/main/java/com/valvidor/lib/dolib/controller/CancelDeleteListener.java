/*
 * Negative-button handler of the delete dialog: when the user cancels, it slides the swiped card
 * back through the overlay's adapter, and does nothing if no adapter is set.
 */
package com.valvidor.lib.dolib.controller;

import android.content.DialogInterface;

import com.valvidor.lib.dolib.cards.RecipeViewHolder2;

class CancelDeleteListener implements DialogInterface.OnClickListener {
  final RecipeOverlayController2 overlay;
  final RecipeViewHolder2 card;

  CancelDeleteListener(RecipeOverlayController2 overlay, RecipeViewHolder2 card) {
    this.overlay = overlay;
    this.card = card;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (overlay.adapter != null) {
      overlay.adapter.restoreSwipe(card);
    }
  }
}
