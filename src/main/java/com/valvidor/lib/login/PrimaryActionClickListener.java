/*
 * Starts a server check of the owner's current recipe when the primary action view is clicked.
 */
package com.valvidor.lib.login;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {

    final PersonalRecipeDetailView owner;

    PrimaryActionClickListener(PersonalRecipeDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.checkRecipe(owner.recipeId);
    }
}
