/*
 * Handles the server's answer to checking a personal recipe by hiding the loading indicator and
 * choosing which message to show; nothing happens once owner.activity is null.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

class PersonalRecipeCheckCallback implements ResultListener<Void> {

    final PersonalRecipeDetailView owner;
    final String recipeId;

    PersonalRecipeCheckCallback(PersonalRecipeDetailView owner, String recipeId) {
        this.owner = owner;
        this.recipeId = recipeId;
    }

    @Override
    public void onSuccess(ApiResponse response, Void result) {
        if (owner.activity != null) {
            owner.hideLoading();

            // Three outcomes: no response gives the generic problem message, a response with a
            // notice shows that notice text, and only a notice-free response counts as passing,
            // shows the success message and triggers onRecipeUpdated.
            if (response == null) {
                owner.showToast(owner.activity.getString(StringIds2.personal_recipe_problem));
            } else if (response.hasNotice()) {
                owner.showToast(response.getNotice());
            } else {
                owner.showToast(owner.activity.getString(StringIds2.personal_recipe_checks_out));
                owner.onRecipeUpdated(recipeId);
            }
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if (owner.activity != null) {
            owner.hideLoading();
            owner.showToast(owner.activity.getString(StringIds2.personal_recipe_problem));
        }
    }
}
