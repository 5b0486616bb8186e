/*
 * Completes turning push notifications on for one recipe. On success it records the enabled state
 * locally and tells the navigator the recipe changed. On failure it turns the switch back off and
 * shows an editing-problem toast. Neither path does anything once owner.activity is null.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.logging.Logger;

class FlowOnCallback implements ResultListener<Void> {

    final FlowToggleListener parent;

    FlowOnCallback(FlowToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ApiResponse response, Void result) {
        if (parent.owner.activity != null) {
            PersonalRecipeDao.setPushEnabled(parent.recipeId, true);
            parent.owner.navigator.notifyRecipeChanged(parent.recipeId);
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if (parent.owner.activity != null) {
            // Raising the flag first makes FlowToggleListener consume the event from unchecking
            // the switch, so the failed enable is not sent again as a disable.
            parent.owner.enabledFlag = true;
            parent.owner.pushSwitch.setChecked(false);
            parent.owner.showToast(parent.owner.activity.getString(StringIds2.personal_recipe_problem_editing));
            Logger.logException(error);
        }
    }
}
