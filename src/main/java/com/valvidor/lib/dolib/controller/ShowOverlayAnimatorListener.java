/*
 * Listens to the content fade-in started by ShowOverlayRunnable. At start it notifies the banner
 * listener, sets animating and clips the list's children; at end it notifies the listener again
 * and clears animating. ClipResetRunnable turns clipping off later.
 */
package com.valvidor.lib.dolib.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowOverlayAnimatorListener extends AnimatorListenerAdapter {
  final ShowOverlayRunnable runnable;

  ShowOverlayAnimatorListener(ShowOverlayRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (runnable.overlay.listener != null) {
      runnable.overlay.listener.show(350);
    }
    runnable.overlay.animating = true;
    runnable.overlay.recyclerView.setClipChildren(true);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (runnable.overlay.listener != null) {
      runnable.overlay.listener.hide(350);
    }
    runnable.overlay.animating = false;
  }
}
