/*
 * Callbacks a recipe list reports to its host; ItemTapListener calls onRecipeChosen with the
 * tapped recipe's id.
 */
package com.valvidor.lib.dolib.cards;

import android.view.View;

public abstract interface RecipeActionListener {

	public abstract void onRecipeChosen(String s);
	public abstract void onRecipeChosenAt(String s, int i);
	public abstract void onViewSelected(View v);
	public abstract void setLoading(boolean b);
	public abstract void refresh();
}
