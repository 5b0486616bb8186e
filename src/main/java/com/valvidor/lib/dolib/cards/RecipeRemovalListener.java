/*
 * Receives the holder and recipe of a personal recipe card whose body was tapped.
 */
package com.valvidor.lib.dolib.cards;

import com.valvidor.lib.object.PersonalRecipe;

public interface RecipeRemovalListener {
	void onRemove(RecipeViewHolder2 holder, PersonalRecipe recipe);
}
