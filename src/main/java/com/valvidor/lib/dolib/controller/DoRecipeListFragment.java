/*
 * Adapts the shared recipe search base to this app by supplying three pieces: a grid spacing
 * decoration, a DoRecipeAdapter that renders the recipe cards, and navigation that opens a tapped
 * recipe through ActivityNavigator. The base class drives the list, and these overrides only
 * provide those pieces.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.valvidor.lib.FeedSection;
import com.valvidor.lib.adapter.RecipeCardAdapter;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.cards.DoRecipeAdapter;
import com.valvidor.lib.dolib.controller.spacing.GridSpacingDecoration;
import com.valvidor.lib.login.SharedRecipeSearchBase;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.ui.decoration.SpacingItemDecoration;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

public class DoRecipeListFragment extends SharedRecipeSearchBase {

  public DoRecipeListFragment(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  protected SpacingItemDecoration createItemDecoration() {
    return new GridSpacingDecoration(false);
  }

  @Override
  protected RecipeCardAdapter createAdapter(Context context, List<SharedRecipe> recipes,
      LoginResultCallback loginResultCallback) {
    // The login callback is passed through to the adapter unchanged.
    return new DoRecipeAdapter(context, recipes, loginResultCallback);
  }

  @Override
  protected void openRecipe(Activity activity, String recipeId, FeedSection currentSection,
      int position, int adapterPosition) {
    // Both the position and the adapter position are forwarded unchanged, together with the
    // section the recipe was opened from.
    ActivityNavigator.startWebSharedRecipeReplaceWithSource(
        activity, recipeId, currentSection, position, adapterPosition);
  }
}
