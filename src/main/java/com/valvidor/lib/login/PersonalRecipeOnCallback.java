/*
 * Completes enabling a personal recipe. On success it stores the enabled state, notifies the
 * navigator and refreshes the detail view. On failure it turns the enabled switch back off, shows
 * an editing-problem toast and logs the error. Nothing happens once owner.activity is null.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.logging.Logger;

class PersonalRecipeOnCallback implements ResultListener<Void> {

    final PersonalRecipeCheckListener parent;

    PersonalRecipeOnCallback(PersonalRecipeCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ApiResponse response, Void result) {
        if (parent.owner.activity != null) {
            PersonalRecipeDao.setEnabled(parent.recipeId, true);
            parent.owner.navigator.notifyRecipeChanged(parent.recipeId);
            parent.owner.onRecipeRefresh();
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if (parent.owner.activity != null) {
            // Raised before setChecked(false) so PersonalRecipeCheckListener consumes the
            // resulting event instead of disabling the recipe on the server.
            parent.owner.enabledFlag = true;
            parent.owner.enabledSwitch.setChecked(false);
            parent.owner.showToast(parent.owner.activity.getString(StringIds2.personal_recipe_problem_editing));
            Logger.logException(error);
        }
    }
}
