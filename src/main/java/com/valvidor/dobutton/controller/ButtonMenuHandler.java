/*
 * Extends the shared overlay controller's menu and delete handling. A menu item with id 1 opens
 * the settings screen with the forward transition; any other id goes to the superclass, whose
 * result is returned. Deleting a recipe starts HoverService with a flag asking it to validate the
 * existing recipes.
 */
package com.valvidor.dobutton.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.valvidor.dobutton.ButtonSettingsActivity;
import com.valvidor.dobutton.hover.HoverService;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.controller.RecipeOverlayController2;
import com.valvidor.lib.dolib.controller.callbacks.ActionListener;
import com.valvidor.lib.object.PersonalRecipe;

public class ButtonMenuHandler extends RecipeOverlayController2 {

  public ButtonMenuHandler(Activity a, int animationDuration, ActionListener listener) {
    super(a, animationDuration, listener);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    final boolean handled;
    if (item.getItemId() == 1) {
      Intent settingsIntent = new Intent(activity, ButtonSettingsActivity.class);
      activity.startActivity(settingsIntent);
      ActivityNavigator.applyForwardTransition(activity);
      handled = true;
    } else {
      handled = super.onMenuItemClick(item);
    }

    return handled;
  }

  @Override
  public void onRecipeDeleted(PersonalRecipe deletedRecipe) {
    initViews();
  }

  /**
   * Only starts a service with a boolean extra; nothing here touches views or waits for the
   * service to finish.
   */
  private void initViews() {
    Intent serviceIntent = new Intent(activity, HoverService.class);
    serviceIntent.putExtra("EXTRA_VALIDATE_EXISTING_RECIPES", true);
    activity.startService(serviceIntent);
  }
}
