/*
 * Completes turning push notifications off for one recipe. On success it records the disabled
 * state locally and tells the navigator the recipe changed. On failure it turns the switch back on
 * and shows an editing-problem toast. Neither path does anything once owner.activity is null.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.logging.Logger;

class FlowOffCallback implements ResultListener<Void> {

    final FlowToggleListener parent;

    FlowOffCallback(FlowToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ApiResponse response, Void result) {
        if (parent.owner.activity != null) {
            PersonalRecipeDao.setPushEnabled(parent.recipeId, false);
            parent.owner.navigator.notifyRecipeChanged(parent.recipeId);
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if (parent.owner.activity != null) {
            // Raised before setChecked(true) so FlowToggleListener consumes the event this revert
            // fires, instead of sending another request.
            parent.owner.enabledFlag = true;
            parent.owner.pushSwitch.setChecked(true);
            parent.owner.showToast(parent.owner.activity.getString(StringIds2.personal_recipe_problem_editing));
            Logger.logException(error);
        }
    }
}
