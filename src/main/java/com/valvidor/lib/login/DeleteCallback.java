/*
 * Finishes a recipe deletion when the server answers. On success it flags the locally stored
 * recipe as tombstoned, saves it and closes the detail screen. On failure it logs the error and
 * shows a long toast. Both paths hide the loading indicator that DeleteConfirmListener turned on.
 */
package com.valvidor.lib.login;

import android.widget.Toast;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.PersonalRecipe;

class DeleteCallback implements ResultListener<Void> {

    final DeleteConfirmListener parent;

    DeleteCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ApiResponse response, Void result) {
        // The stored record is looked up by the id the confirming listener captured, and it is
        // flagged rather than removed.
        PersonalRecipe recipe = PersonalRecipeDao.getRecipe(parent.recipeId);
        recipe.isTombstoned = true;
        recipe.save();

        parent.owner.hideLoading();
        parent.owner.activity.finish();
    }

    @Override
    public void onFailure(ApiException error) {
        Logger.logException(error);
        parent.owner.hideLoading();
        Toast.makeText(parent.owner.activity, parent.owner.activity.getString(StringIds2.personal_recipe_problem), Toast.LENGTH_LONG).show();
    }
}
