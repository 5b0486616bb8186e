/*
 * Runs the entry animation posted by showOverlay: cards go into their hidden state, the content
 * fades to full alpha over 350 ms, and each attached card expands in turn. A banner update is
 * scheduled after 1000 ms, and clipping is switched off 250 ms after that.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

import com.valvidor.lib.dolib.cards.RecipeViewHolder2;

class ShowOverlayRunnable implements Runnable{
  final RecipeOverlayController2 overlay;

  ShowOverlayRunnable(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    overlay.hideCards();
    overlay.getContentView()
        .animate()
        .alpha(1)
        .setDuration(350)
        .setListener(new ShowOverlayAnimatorListener(this))
        .start();

    long delay = 0;
    for (int i = 0; i < overlay.recyclerView.getChildCount(); i++) {
      final View view = overlay.recyclerView.getChildAt(i);
      final RecipeViewHolder2 holder = (RecipeViewHolder2) overlay.recyclerView.getChildViewHolder(view);
      // Child i starts after 100*(i+1) ms, so with four attached cards the last one starts at 400
      // ms.
      if (holder.item instanceof RecipeDoCardController) {
        ((RecipeDoCardController) holder.item).expandAfter(100 * (i + 1));
      } else if (holder.item instanceof EmptyCardAnimator) {
        ((EmptyCardAnimator) holder.item).animateExpand(100 * (i + 1));
      }
    }

    delay += 1000;
    overlay.scheduleBannerUpdate(delay);

    overlay.recyclerView.postDelayed(new ClipResetRunnable(this), delay + 250);
  }
}
