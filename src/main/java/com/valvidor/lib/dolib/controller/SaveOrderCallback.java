/*
 * Handles the server's reply to a reorder request. On success it writes each recipe's list index
 * into its sort field within one transaction, tells the overlay callback the start position and
 * logs the move. On failure it reloads all recipes from the database into the adapter and shows an
 * error toast on the UI thread, skipping both when no adapter is set.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.analytics.AnalyticsTracker;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import se.emilsjolander.sprinkles.Transaction;

class SaveOrderCallback implements Callback<Void> {
  final RecipeOverlayController2 overlay;
  final List<PersonalRecipe> recipes;
  final int start;
  final int end;
  final List<String> ids;

  SaveOrderCallback(RecipeOverlayController2 overlay,
                    List<PersonalRecipe> recipes,
                    int start,
                    int end,
                    List<String> ids) {
    this.overlay = overlay;
    this.recipes = recipes;
    this.start = start;
    this.end = end;
    this.ids = ids;
  }

  @Override
  public void success(Void aVoid, Response response) {
    final Transaction transaction = new Transaction();
    final int recipeCount = recipes.size();
    // Update all recipes with the new sort order based on their index.
    for (int i = 0; i < recipeCount; i++) {
      final PersonalRecipe recipe = recipes.get(i);
      // The index becomes the stored order, so the third recipe gets sort 2; the list must already
      // be in its new order.
      recipe.sort = i;
      recipe.save(transaction);
    }
    // The saves are committed only because the transaction is marked successful before finish.
    transaction.setSuccessful(true);
    transaction.finish();

    overlay.callback.onPageChanged(start);

    AnalyticsTracker.getInstance(overlay.activity).trackRecipeReordered(start, end, ids);
  }

  @Override
  public void failure(RetrofitError error) {
    if (overlay.adapter != null) {
      overlay.adapter.setRecipes(PersonalRecipeDao.getAllRecipes().asList());
      overlay.activity.runOnUiThread(new SortErrorToast(this));
    }
  }
}
