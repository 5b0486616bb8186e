/*
 * Gives the list's item decoration a top spacing in pixels for each position: position 0 uses its
 * own first-item dimension, and every other position uses the shared one.
 */
package com.valvidor.lib.dolib.controller;

import android.content.res.Resources;

import com.valvidor.lib.dolib.Dimens;

class TopSpacingProvider implements DimenResolver {
  final RecipeOverlayController2 overlay;

  TopSpacingProvider(RecipeOverlayController2 overlay) {
    this.overlay = overlay;
  }

  @Override
  public int resolveDimen(Resources res, int position) {
    return res.getDimensionPixelSize(
        position == 0 ? Dimens.do_overlay_spacing_top_first : Dimens.do_overlay_spacing_top);
  }
}
