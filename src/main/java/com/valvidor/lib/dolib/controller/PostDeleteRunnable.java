/*
 * Runs on the list after a card is removed and places the banner again with no delay.
 */
package com.valvidor.lib.dolib.controller;

class PostDeleteRunnable implements Runnable {
  final DeleteCallback parent;

  PostDeleteRunnable(DeleteCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.parent.overlay.scheduleBannerUpdate(0);
  }
}
