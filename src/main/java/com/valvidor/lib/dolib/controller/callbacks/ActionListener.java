package com.valvidor.lib.dolib.controller.callbacks;

/**
 * The screen that hosts the recipes overlay: it switches the pager to a recipe and follows the
 * overlay's life.
 */
public interface ActionListener {
    void onPageLoaded(String recipeId);

    void onPageChanged(int position);

    void onStart();

    void onStop();

    void onRetry();
}
