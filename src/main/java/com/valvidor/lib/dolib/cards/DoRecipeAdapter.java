/*
 * Specialises RecipeCardAdapter to show shared recipes as RecipeDoCardView cards whose taps report
 * through a LoginResultCallback.
 */
package com.valvidor.lib.dolib.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.adapter.CardViewHolder;
import com.valvidor.lib.adapter.RecipeCardAdapter;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.dolib.controller.SharedRecipeCardBinder;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

public class DoRecipeAdapter extends RecipeCardAdapter {

	public DoRecipeAdapter(Context context, List<SharedRecipe> recipes,
			LoginResultCallback listener) {
		super(context, recipes, listener);
	}

	/**
	 * The card view is built in code rather than inflated, using the parent's context.
	 */
	@Override protected View createCardView(ViewGroup parent) {
		return new RecipeDoCardView(parent.getContext());
	}

	@Override protected void bindCard(CardViewHolder holder, int position,
			SharedRecipe recipe, final LoginResultCallback listener) {
		// A new binder is made on each bind; it fills the card from the recipe and carries the
		// click listener, which reports back through the callback.
		SharedRecipeCardBinder controller =
				new SharedRecipeCardBinder((RecipeDoCardView) holder.itemView);
		controller.bindSharedRecipe(recipe);
		controller.setOnCardClickListener(
				new DoRecipeClickListener(this, listener, recipe, controller, holder));
	}
}
