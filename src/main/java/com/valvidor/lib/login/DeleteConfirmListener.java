/*
 * Handles the confirming button of a delete dialog by showing the loading indicator and asking the
 * server to tombstone the recipe, with DeleteCallback finishing the work.
 */
package com.valvidor.lib.login;

import android.content.DialogInterface;

import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.browse.ResultListener;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final PersonalRecipeDetailView owner;
    final String recipeId;

    DeleteConfirmListener(PersonalRecipeDetailView owner, String recipeId) {
        this.owner = owner;
        this.recipeId = recipeId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // DeleteCallback hides this indicator again on both success and failure.
        owner.showLoading();
        ResultListener<Void> callback = new DeleteCallback(this);
        PersonalRecipeApi apiService = new PersonalRecipeApi(owner.activity);
        apiService.tombstoneRecipe(recipeId, callback);
    }
}
