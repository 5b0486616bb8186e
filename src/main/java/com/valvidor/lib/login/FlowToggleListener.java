/*
 * Sends the push-notification switch's new state to the server, with FlowOnCallback or
 * FlowOffCallback handling the result.
 */
package com.valvidor.lib.login;

import android.widget.CompoundButton;

class FlowToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PersonalRecipeDetailView owner;
    final String recipeId;

    FlowToggleListener(PersonalRecipeDetailView owner, String recipeId) {
        this.owner = owner;
        this.recipeId = recipeId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A set owner.enabledFlag marks a revert made by a failed callback: this one event is
        // consumed and the flag cleared, so the revert sends no request.
        if (owner.enabledFlag) {
            owner.enabledFlag = false;
        } else if (isChecked) {
            owner.personalRecipeApi.enablePushNotifications(recipeId, new FlowOnCallback(this));
        } else {
            owner.personalRecipeApi.disablePushNotifications(recipeId, new FlowOffCallback(this));
        }
    }
}
