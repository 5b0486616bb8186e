package com.valvidor.lib.dolib.controller.onboarding.intro;

import android.widget.ImageView;

import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;

/**
 * Receives the intro pager's page events and hands out the views its animations use.
 */
public interface IntroPagerHost {
    /**
     * After every page selection, onLastPage or onNotLastPage follows any forward or backward
     * call.
     */
    void onNotLastPage();

    void onLastPage();

    void onPageForward();

    void onPageBackward();

    void onScrollSettled();

    ImageView acquireFlyingImage();

    RecipeDoCardView acquireRecipeCard();
}
