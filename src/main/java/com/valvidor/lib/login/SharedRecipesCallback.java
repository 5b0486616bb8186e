/*
 * Applies a batch of shared recipes to a browse holder's adapter and switches the holder to its
 * recipe list. On failure it logs the error, drops the loading row, and shows the empty state only
 * if no cards are listed.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

class SharedRecipesCallback implements ResultListener<List<SharedRecipe>> {

    final RecipeBrowseHolder owner;

    SharedRecipesCallback(RecipeBrowseHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiResponse response, List<SharedRecipe> result) {
        owner.adapter.setRecipes(result);
        // The loading row stays while the loader is not complete for this browse type.
        owner.adapter.setShowLoading(!owner.recipeLoader.isComplete(owner.browseType));
        owner.showRecipes();
    }

    @Override
    public void onFailure(ApiException error) {
        Logger.logException(error);

        owner.adapter.setShowLoading(false);

        // Cards from earlier batches stay on screen when a later batch fails.
        if (owner.adapter.getItemCount() == 0) {
            owner.showEmpty();
        }
    }
}
