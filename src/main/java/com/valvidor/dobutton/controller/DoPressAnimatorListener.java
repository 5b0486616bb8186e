/*
 * Brackets the circle press animation. On start it shows the circle and disables the DO button. On
 * end it hides the circle, asks for a label for the stored release position, hides the hint text
 * if shown, reports the press to analytics and SyncManager, and enables the button again.
 */
package com.valvidor.dobutton.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.valvidor.dobutton.R;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.dolib.view.RelativePosition;
import com.valvidor.lib.sync.SyncManager;

class DoPressAnimatorListener extends AnimatorListenerAdapter {
  final ButtonPagerRecipeController owner;
  final RelativePosition state;

  DoPressAnimatorListener(ButtonPagerRecipeController owner, RelativePosition state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    owner.circleImage.setVisibility(View.VISIBLE);
    // Prevent spamming the button
    owner.doButton.setDoButtonEnabled(false);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.circleImage.setVisibility(View.GONE);

    // The label is fetched only now, after the animation, and is passed to both reports below.
    String label = owner.listener.getLabel(state);
    if (owner.nuxShown) owner.findView(R.id.button_pager_recipe_nux_button_text).setVisibility(View.INVISIBLE);

    AnalyticsTracker.getInstance(owner.context).trackShareEvent("do_pressed", owner.recipeId, label);
    SyncManager.getInstance(owner.context).sendButtonEvent(owner.recipeId, label, "BUTTON_APP");
    // Re-enable the DO button
    owner.doButton.setDoButtonEnabled(true);
  }

}
