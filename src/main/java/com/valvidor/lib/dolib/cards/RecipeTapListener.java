/*
 * Bound to a personal recipe card's body, it passes that card's holder and recipe to the adapter's
 * RecipeRemovalListener on tap.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

import com.valvidor.lib.object.PersonalRecipe;

class RecipeTapListener implements View.OnClickListener {

	final PersonalRecipeAdapter adapter;
	final RecipeViewHolder2 holder;
	final PersonalRecipe recipe;

	RecipeTapListener(PersonalRecipeAdapter adapter, RecipeViewHolder2 holder,
			PersonalRecipe recipe) {
		this.adapter = adapter;
		this.holder = holder;
		this.recipe = recipe;
	}

	@Override public void onClick(View v) {
		adapter.removeListener.onRemove(holder, recipe);
	}
}
