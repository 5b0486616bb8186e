package com.valvidor.lib.login;

/**
 * Receives a single string result.
 */
public interface StringCallback {

    void onResult(String result);

    /**
     * Called with the id of a recipe whose state was changed.
     */
    void notifyRecipeChanged(String recipeId);
}
