package com.valvidor.lib.object;

/**
 * Data class holding information for a one click recipe.
 */
public class OneClickRecipe {
	/* the shared recipe */
	public SharedRecipe recipe;
}
