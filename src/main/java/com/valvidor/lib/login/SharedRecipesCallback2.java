/*
 * Applies one page of shared-recipe search results to the controller's adapter and switches the
 * screen between the results list and the empty state. While finished is true, neither outcome
 * touches the screen, though a failure is still logged.
 */
package com.valvidor.lib.login;

import com.valvidor.lib.AppConfig;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

class SharedRecipesCallback2 implements ResultListener<List<SharedRecipe>> {
    final SharedRecipeSearchBase controller;
    boolean finished;

    SharedRecipesCallback2(SharedRecipeSearchBase controller) {
        this.controller = controller;
        finished = false;
    }

    @Override
    public void onSuccess(final ApiResponse response, final List<SharedRecipe> result) {
        if (!finished) {
            // A short page ends paging: with pageSize 20, 7 results give lastPage true, while
            // exactly 20 results still report more.
            final boolean lastPage = result.size() < AppConfig.pageSize;

            controller.adapter.addItems(result);
            controller.adapter.setHasMore(!lastPage);
            controller.showResultsList();

            // Checked after adding, so the empty state shows only when nothing is listed at all.
            if (controller.adapter.getItemCount() == 0) {
                controller.showEmptyState();
            }
        }
    }

    @Override
    public void onFailure(ApiException error) {
        Logger.logException(error);
        if (!finished) {
            // The loading row counts as an item, so it goes first, as in the other callback.
            controller.adapter.setShowLoading(false);
            if (controller.adapter.getItemCount() == 0) {
                controller.showEmptyState();
            }
        }
    }
}
