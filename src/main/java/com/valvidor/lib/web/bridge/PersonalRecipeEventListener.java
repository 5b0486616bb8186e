package com.valvidor.lib.web.bridge;

/**
 * Implement this interface if you wish to listen for toggle events for a given recipe.
 */
public interface PersonalRecipeEventListener {
    /**
     * Fired when recipe is toggled on the web UI, or added there (the bridge's personalRecipeUpdated)
     *
     * @param recipeId The recipeId of the recipe being toggled
     * @param replace true if the recipe replaces the pending one (the call's "replace"); false otherwise
     */
    void onRecipeToggled(String recipeId, boolean replace);
}
