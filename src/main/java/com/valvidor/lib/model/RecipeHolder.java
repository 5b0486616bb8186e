/*
 * Wraps a single RefreshReason, kept in a field named recipe and returned unchanged by getRecipe.
 */
package com.valvidor.lib.model;

import com.valvidor.lib.RefreshReason;

public class RecipeHolder
{
  private RefreshReason recipe;

  public RecipeHolder(final RefreshReason recipe)
  {
    this.recipe = recipe;
  }

  public RefreshReason getRecipe()
  {
    return recipe;
  }
}
