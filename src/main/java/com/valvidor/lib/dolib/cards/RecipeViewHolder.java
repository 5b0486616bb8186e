/*
 * Pairs a RecipeListAdapter row view with the binder that fills it; the binder is null for header
 * and loading rows.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvidor.lib.dolib.controller.RecipeCardBinder;

public class RecipeViewHolder extends RecyclerView.ViewHolder {
	public final RecipeCardBinder controller;

	public RecipeViewHolder(View itemView, RecipeCardBinder controller) {
		super(itemView);
		this.controller = controller;
	}
}
