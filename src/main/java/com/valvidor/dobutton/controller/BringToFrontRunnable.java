/*
 * Posted with a delay by the pager controller to raise the recipes button above the pager, which
 * was brought to the front earlier.
 */
package com.valvidor.dobutton.controller;

class BringToFrontRunnable implements Runnable {
  final ButtonRecipePagerController owner;

  BringToFrontRunnable(ButtonRecipePagerController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.recipesButton.bringToFront();
  }
}
