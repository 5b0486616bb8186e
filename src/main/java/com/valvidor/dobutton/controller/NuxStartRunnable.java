/*
 * Posted from the page constructor so that startNux runs on a later pass of the UI thread.
 */
package com.valvidor.dobutton.controller;

class NuxStartRunnable implements Runnable {
  final ButtonPagerRecipeController owner;

  NuxStartRunnable(ButtonPagerRecipeController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.startNux();
  }
}
