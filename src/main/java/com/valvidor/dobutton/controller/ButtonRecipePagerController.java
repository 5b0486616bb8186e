/*
 * Adapts the shared pager controller for this app. load only brings the pager forward, the
 * controller callback and shield hooks do nothing, and the tutorial is the
 * DoButtonShrinkController animation. When a label is fetched for a release inside the button, the
 * status dot tagged with that label is started, if one exists.
 */
package com.valvidor.dobutton.controller;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.dolib.controller.DoPagerController;
import com.valvidor.lib.dolib.controller.PagerRecipeController;
import com.valvidor.lib.dolib.view.RelativePosition;
import com.valvidor.lib.views.status.DotView;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.callbacks.CompletionCallback;

public class ButtonRecipePagerController extends DoPagerController {

  public ButtonRecipePagerController(
      Activity a, Class<? extends PagerRecipeController> controllerType, ViewController recipesButton, CompletionCallback listener) {
    super(a, controllerType, recipesButton, listener);
  }

  @Override
  protected void scheduleControllerCallback(final PagerRecipeController controller, int abDelay) {
    // Do nothing.
  }

  @Override
  public void load() {
    setupPager();
  }

  @Override
  public String getLabel(RelativePosition state) {
    String label = super.getLabel(state);

    if (state.equals(RelativePosition.WITHIN)) {
      // The label doubles as the view tag, so a label with no matching dot is simply skipped.
      DotView statusDotView = (DotView) getContentView().findViewWithTag(label);
      if (statusDotView != null) statusDotView.start();

    }

    return label;
  }

  @Override
  protected void setShieldVisible(boolean visible) {
  }

  @Override
  protected void fadeShieldOut(int animDuration) {
  }

  @Override
  protected void startTutorial() {
    DoButtonShrinkController nux = new DoButtonShrinkController(activity, (ViewGroup) getContentView(), viewPager, this);
    nux.animateIn();
  }

  /**
   * Brings the view pager to the front, then the recipes button a little later.
   */
  private void setupPager() {
    viewPager.bringToFront();
    // On API 19 and older, the parent is relaid out and redrawn too, so the new child order takes
    // effect.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      View parentView = (View) viewPager.getParent();
      parentView.requestLayout();
      parentView.invalidate();
    }
    // Bring the recipes button back to the front after a short delay.
    pagerAdapter.getCurrentController().getContentView().postDelayed(new BringToFrontRunnable(this), 900);
  }
}
