/*
 * Opens the shared recipe screen for a tapped browse card, passing the adapter's activity, the
 * recipe id and the channel colour read from the holder's binder at click time.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.object.SharedRecipe;

class RecipeClickListener implements View.OnClickListener {

	final RecipeListAdapter adapter;
	final SharedRecipe recipe;
	final RecipeViewHolder holder;

	RecipeClickListener(RecipeListAdapter adapter, SharedRecipe recipe,
			RecipeViewHolder holder) {
		this.adapter = adapter;
		this.recipe = recipe;
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		ActivityNavigator.startWebSharedRecipeReplace(adapter.activity, recipe.id,
				holder.controller.getChannelColor(), 17);
	}
}
