/*
 * Opens the owner's recipe for editing through WebNavigator, passing the recipe's id and color.
 */
package com.valvidor.lib.login;

import android.view.View;

import com.valvidor.lib.views.WebNavigator;

class ShareClickListener implements View.OnClickListener {

    final PersonalRecipeDetailView owner;

    ShareClickListener(PersonalRecipeDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        WebNavigator.openPersonalRecipeForEdit(owner.activity, owner.recipeId, owner.recipeColor, 3);
    }
}
