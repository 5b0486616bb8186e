/*
 * Holds recipe ids that Gson writes under the JSON key "recipe_ids".
 */
package com.valvidor.lib.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class RequestRecipeIds {
  @SerializedName("recipe_ids")
  public final List<String> recipeIds;

  RequestRecipeIds(List<String> recipeIds) {
    this.recipeIds = recipeIds;
  }
}
