/*
 * Runs after layout, when the DO button has a position and size. It installs on the circle image a
 * new CircleDrawable, colored with the recipe's text color and centered on the button.
 */
package com.valvidor.dobutton.controller;

import com.valvidor.dobutton.circle.CircleDrawable;

class ButtonCircleRunnable implements Runnable {
  final ButtonPagerRecipeController owner;

  ButtonCircleRunnable(ButtonPagerRecipeController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    final int left = (int) (owner.doButton.getLeft() + owner.doButton.getWidth() / 2f);
    final int top = (int) (owner.doButton.getTop() + owner.doButton.getHeight() / 2f);
    // Distance from the view origin to the button center, rounded up; doubled, it becomes the end
    // diameter. For example, a center at (300,400) gives 500, so the end diameter is 1000.
    final int radiusToCorner = (int) Math.ceil(Math.sqrt(Math.pow(left, 2) + Math.pow(top, 2)));
    final int outerDiameter = radiusToCorner * 2;
    // The circle starts at 90% of the button width; for example, a width of 200 gives 180.
    final int startingDiameter = (int) (owner.doButton.getWidth() * .9f);

    CircleDrawable circleDrawable = new CircleDrawable(owner.textColor,
        startingDiameter,
        outerDiameter,
        owner.doButton.getLeft() + owner.doButton.getWidth() / 2,
        owner.doButton.getTop() + owner.doButton.getHeight() / 2);

    owner.circleImage.setImageDrawable(circleDrawable);
  }
}
