/*
 * Listens to the exit animation set built in animateOverlay, marking the overlay as animating
 * while it runs and clipping the list's children. When the animation ends it hides the content
 * view, calls the callback's onRetry, clears animating and resets the banner.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OverlayAnimatorListener extends AnimatorListenerAdapter {
  final boolean animated;
  final RecipeOverlayController2 overlay;

  OverlayAnimatorListener(RecipeOverlayController2 overlay, boolean animated) {
    this.overlay = overlay;
    this.animated = animated;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    overlay.animating = true;
    if (overlay.listener != null) {
      overlay.listener.show(350, animated);
    }
    overlay.recyclerView.setClipChildren(true);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // A cancelled exit still leaves the overlay marked hidden, but skips the cleanup done at the
    // end.
    overlay.visible = false;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    overlay.visible = false;
    if (overlay.listener != null) {
      overlay.listener.hide(350, animated);
    }

    overlay.getContentView().setVisibility(View.GONE);
    // The toolbar was faded to zero by its own animator, so it is made opaque again for the next
    // show.
    overlay.toolbar.setAlpha(1f);

    overlay.callback.onRetry();

    overlay.animating = false;
    if (overlay.banner != null) {
      overlay.banner.resetPosition();
    }
    overlay.recyclerView.setClipChildren(false);
  }
}
