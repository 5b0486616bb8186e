/*
 * Shows the first-run hint text just above the DO button, shifted by a dimension offset, and fades
 * it in over 600 ms.
 */
package com.valvidor.dobutton.controller;

import android.view.View;

import com.valvidor.dobutton.R;

class NuxTextRunnable implements Runnable {
  final ButtonPagerRecipeController owner;

  NuxTextRunnable(ButtonPagerRecipeController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    final View nuxTextView = owner.findView(R.id.button_pager_recipe_nux_button_text);
    nuxTextView.setVisibility(View.VISIBLE);
    // Place above the button, shifted by a dimension offset
    nuxTextView.setY(owner.context.getResources().getDimensionPixelOffset(R.dimen.button_postlogin_nux_button_text_adjust) +
        (owner.doButton.getTop() - nuxTextView.getHeight()));
    // Alpha starts at 0 so the text is not seen at full opacity before the fade. Its height is
    // read above for placement.
    nuxTextView.setAlpha(0f);
    nuxTextView.animate().alpha(1f).setDuration(600).start();
  }
}
