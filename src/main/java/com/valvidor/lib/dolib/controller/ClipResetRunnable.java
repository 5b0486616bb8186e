/*
 * Posted by ShowOverlayRunnable after the entry animation, to turn child clipping off again on the
 * overlay's list.
 */
package com.valvidor.lib.dolib.controller;

class ClipResetRunnable implements Runnable {
  final ShowOverlayRunnable runnable;

  ClipResetRunnable(ShowOverlayRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void run() {
    runnable.overlay.recyclerView.setClipChildren(false);
  }
}
