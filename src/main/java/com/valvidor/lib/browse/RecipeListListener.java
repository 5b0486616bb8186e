/*
 * Appends non-empty recipe results to the shared banner list and passes both results and failures
 * to the manager's listener, if one is set. Unlike BrowseListener, it needs no reload flag.
 */
package com.valvidor.lib.browse;

import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

class RecipeListListener implements ResultListener<List<SharedRecipe>> {

    final BrowseManager manager;

    RecipeListListener(BrowseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ApiResponse response, List<SharedRecipe> result) {
        if (result != null && result.size() > 0) {
            BrowseManager.state.recipes.addAll(result);
        }
        if (manager.listener != null) {
            manager.listener.onSuccess(response, result);
        }
    }

    @Override
    public void onFailure(ApiException error) {
        if (manager.listener != null) {
            manager.listener.onFailure(error);
        }
    }
}
