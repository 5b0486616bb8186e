package com.valvidor.lib.dolib.controller;

import android.view.View;

/**
 * Resets the card to its pre-reveal state: the icon is centred and everything else is hidden or
 * zero scale.
 */
class CardRevealSetup implements Runnable {

  final RecipeDoCardController host;

  final boolean animateIn;

  CardRevealSetup(RecipeDoCardController controller, boolean purposeOfAnimation) {
    host = controller;
    animateIn = purposeOfAnimation;
  }

  @Override
  public void run() {
    // Moves the icon to the horizontal centre, e.g. card 300, icon 60 at left 20 gives 120-20=100.
    host.channelIcon.setTranslationX(
        ((host.card.getWidth() - host.channelIcon.getWidth()) / 2) - host.channelIcon.getLeft());
    if (host.card.getBackground() != null) {
      host.card.getBackground().setAlpha(0);
    }
    host.editIcon.setAlpha(0);
    host.titleView.setAlpha(0);
    host.iconView.setScaleX(0);
    host.iconView.setScaleY(0);
    host.editIcon.setScaleX(0);
    host.editIcon.setScaleY(0);
    host.channelIcon.setScaleY(animateIn ? 1 : 0);
    host.channelIcon.setScaleX(animateIn ? 1 : 0);
    // When animating in, the radius starts at half the height so the card starts out pill shaped.
    float startRadius = animateIn ? host.card.getHeight() / 2 : 0;
    host.card.setRadius(startRadius);
    if (host.sectionDescription.getBackground() != null) {
      host.sectionDescription.getBackground().setAlpha(0);
    }
    host.card.invalidate();
    // Returns to software-free normal rendering after the initial setup.
    host.card.setLayerType(View.LAYER_TYPE_NONE, null);
  }
}
