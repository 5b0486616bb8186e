/*
 * Runnable that puts a recipe card into the starting pose of its reveal: it shifts the channel
 * icon to the card's horizontal center, hides the backgrounds, name and edit icon, and sets the
 * card's corner radius. The animateIn flag decides whether the channel icon starts at full scale
 * with rounded corners or at zero scale with square corners. It reads widths, heights and left
 * positions, so it gives a sensible pose only after the card has been laid out.
 */
package com.valvidor.lib.dolib.controller;

import android.view.View;

class CardRevealSetup implements Runnable {

  final RecipeDoCardController host;

  final boolean animateIn;

  CardRevealSetup(RecipeDoCardController controller, boolean purposeOfAnimation) {
    host = controller;
    animateIn = purposeOfAnimation;
  }

  @Override
  public void run() {
    // Moves the icon's center onto the card's center: a card 300 wide, an icon 60 wide and an icon
    // left of 20 give (300 - 60) / 2 - 20 = 100 pixels, with integer division.
    host.channelIconView.setTranslationX(
        ((host.cardView.getWidth() - host.channelIconView.getWidth()) / 2) - host.channelIconView.getLeft());
    if (host.cardView.getBackground() != null) {
      host.cardView.getBackground().setAlpha(0);
    }
    host.editIconView.setAlpha(0);
    host.nameView.setAlpha(0);
    host.channelIconView.setScaleX(0);
    host.channelIconView.setScaleY(0);
    host.editIconView.setScaleX(0);
    host.editIconView.setScaleY(0);
    // Overrides the zero scale set just above, so with animateIn the channel icon starts at full
    // size while the edit icon stays at zero.
    host.channelIconView.setScaleY(animateIn ? 1 : 0);
    host.channelIconView.setScaleX(animateIn ? 1 : 0);
    // The height is halved in integer arithmetic before widening, so a 101-pixel card gets radius
    // 50, which makes both ends semicircular.
    float startRadius = animateIn ? host.cardView.getHeight() / 2 : 0;
    host.cardView.setRadius(startRadius);
    if (host.sectionDescription.getBackground() != null) {
      host.sectionDescription.getBackground().setAlpha(0);
    }
    host.cardView.invalidate();
    host.cardView.setLayerType(View.LAYER_TYPE_NONE, null);
  }
}
