/*
 * Asks the owner to confirm deleting its current recipe when the secondary action view is clicked.
 */
package com.valvidor.lib.login;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {

    final PersonalRecipeDetailView owner;

    SecondaryActionClickListener(PersonalRecipeDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.confirmDelete(owner.recipeId);
    }
}
