package com.valvidor.lib.controller;

import com.valvidor.lib.dolib.controller.RecipeCardBinder;
import com.valvidor.lib.dolib.view.recipe.RecipeDoCardView;

/**
 * Binds an example recipe of the intro onto a card: its name, and its description, which the card
 * has no text for, as the card's content description.
 */
public class RecipeDoCardPresenter extends RecipeCardBinder {

    public RecipeDoCardPresenter(RecipeDoCardView cardView) {
        super(cardView);
    }

    public void setDescription(String description) {
        cardView.setContentDescription(description);
    }
}
