package com.valvidor.lib.adapters;

/**
 * Row tag of IngredientAdapter: the identifier of the ingredient the row shows.
 */
public class IngredientViewTag {
    public String ingredient;
}
