/*
 * Opens a recipe chosen from the shared search results and records an analytics event with the
 * search text, the recipe id and its list position.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.FeedSection;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.callbacks.LoginResultCallback;

import java.util.HashMap;
import java.util.Map;

class RecipeSelectListener implements LoginResultCallback {

    final SharedRecipeSearchBase owner;

    RecipeSelectListener(SharedRecipeSearchBase owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginResult(String recipeId, int requestCode, int index) {
        // The requestCode argument goes into openRecipe's index position, together with the search
        // feed section and a fixed action-bar value.
        owner.openRecipe(owner.activity, recipeId, FeedSection.SEARCH, requestCode, 0x00000011);

        // Sized for the three properties put into it below.
        Map<String, String> properties = new HashMap<>(3);
        properties.put("q", owner.searchEditText.getText().toString());
        properties.put("recipe_id", recipeId);
        properties.put("index", String.valueOf(index));
        AnalyticsTracker.getInstance(owner.activity).track("shared_recipe_selected", properties);
    }
}
