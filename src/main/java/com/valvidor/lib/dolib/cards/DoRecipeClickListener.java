/*
 * Reports a tapped shared recipe card to the LoginResultCallback with the recipe id and the card's
 * channel colour.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

import com.valvidor.lib.adapter.CardViewHolder;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.dolib.controller.SharedRecipeCardBinder;
import com.valvidor.lib.object.SharedRecipe;

class DoRecipeClickListener implements View.OnClickListener {

	final DoRecipeAdapter outer;
	final LoginResultCallback listener;
	final SharedRecipe recipe;
	final SharedRecipeCardBinder controller;
	final CardViewHolder holder;

	DoRecipeClickListener(DoRecipeAdapter outer, LoginResultCallback listener,
			SharedRecipe recipe, SharedRecipeCardBinder controller, CardViewHolder holder) {
		this.outer = outer;
		this.listener = listener;
		this.recipe = recipe;
		this.controller = controller;
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		// The position is read at click time, so it reflects moves since binding and is
		// RecyclerView.NO_POSITION if the holder no longer maps to an item.
		listener.onLoginResult(recipe.id, controller.getChannelColor(), holder.getAdapterPosition());
	}
}
