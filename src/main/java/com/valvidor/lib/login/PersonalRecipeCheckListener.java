/*
 * Sends the recipe's enabled-switch state to the server, skipping one change event after a failed
 * request has reverted the switch.
 */
package com.valvidor.lib.login;

import android.widget.CompoundButton;

class PersonalRecipeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PersonalRecipeDetailView owner;
    final String recipeId;

    PersonalRecipeCheckListener(PersonalRecipeDetailView owner, String recipeId) {
        this.owner = owner;
        this.recipeId = recipeId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // owner.enabledFlag is shared with FlowToggleListener; the failure callbacks set it just
        // before reverting a switch, so that one event is swallowed here.
        if (owner.enabledFlag) {
            owner.enabledFlag = false;
        } else {
            // Applied at once, so the screen shows the new state before the server answers.
            owner.applyEnabledState(isChecked);

            if (isChecked) {
                owner.personalRecipeApi.enableRecipe(recipeId, new PersonalRecipeOnCallback(this));
            } else {
                owner.personalRecipeApi.disableRecipe(recipeId, new PersonalRecipeOffCallback(this));
            }
        }
    }
}
