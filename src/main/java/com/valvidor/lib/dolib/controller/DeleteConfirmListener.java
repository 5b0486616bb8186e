/*
 * Positive-button handler of the delete dialog: it asks PersonalRecipeApi to tombstone the recipe
 * by id and hands the reply to a DeleteCallback. The card is kept so that the callback can remove
 * exactly that view holder once the server confirms.
 */
package com.valvidor.lib.dolib.controller;

import android.content.DialogInterface;

import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.dolib.cards.RecipeViewHolder2;
import com.valvidor.lib.object.PersonalRecipe;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final RecipeOverlayController2 overlay;
  final RecipeViewHolder2 card;
  final PersonalRecipe recipe;

  DeleteConfirmListener(RecipeOverlayController2 overlay,
                        PersonalRecipe recipe,
                        RecipeViewHolder2 card) {
    this.overlay = overlay;
    this.recipe = recipe;
    this.card = card;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    new PersonalRecipeApi(overlay.activity)
        .tombstoneRecipe(recipe.id, new DeleteCallback(this));
  }
}
