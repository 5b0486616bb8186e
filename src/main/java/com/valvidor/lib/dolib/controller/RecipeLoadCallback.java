/*
 * Receives the result of the loadSharedRecipes call made in fetchRecipes and hands any non-empty
 * list to showRecipe.
 */
package com.valvidor.lib.dolib.controller;

import android.content.Context;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

class RecipeLoadCallback implements ResultListener<List<SharedRecipe>> {
    final RecommendationBannerController owner;
    final Context context;

    RecipeLoadCallback(RecommendationBannerController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(ApiResponse response, List<SharedRecipe> recipes) {
        // A null or empty list, like a failure, leaves the banner untouched: the card stays at
        // alpha 0 and a pending showOnLoad stays set.
        if (recipes == null || recipes.size() == 0) {
            return;
        }
        owner.showRecipe(context, recipes);
    }

    @Override
    public void onFailure(ApiException e) {
        // Failures are ignored.
    }
}
