package com.valvidor.lib.web.bridge;

/**
 * Implement this interface if you wish to listen for toggle events for a given recipe.
 */
public interface PersonalRecipeEventListener {
    /**
     * Fired when recipe is toggled on the web UI
     *
     * @param recipeId The recipeId of the recipe being toggled
     * @param enabled true if the recipe is enabled; false otherwise
     */
    void onRecipeToggled(String recipeId, boolean enabled);
}
