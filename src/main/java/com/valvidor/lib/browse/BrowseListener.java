/*
 * Receives one page of shared recipes for a browse type and stores it in the shared BrowseState.
 * It marks whether that list is complete and forwards the result to the manager's listener only
 * when a reload was requested for that type. Both outcomes clear the shared loading flag, which
 * lets BrowseManager start the next fetch.
 */
package com.valvidor.lib.browse;

import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.EntryPoint;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

class BrowseListener implements ResultListener<List<SharedRecipe>> {

    final BrowseManager manager;
    private RecipeListType browseType;

    BrowseListener(BrowseManager manager, RecipeListType browseType) {
        this.manager = manager;
        this.browseType = browseType;
    }


    /**
     * Maps list types onto analytics entry points; most browse sorts count as RECOMMENDED, and any
     * type not listed throws IllegalStateException.
     */
    private EntryPoint toApiBrowseType(){
        EntryPoint type;

        switch (browseType) {
            case POPULAR:
            case HOT:
            case DO:
            case NEW:
            case RECOMMENDED:
            case SEARCH_CHANNEL_ID:
            case FEATURED:
                type = EntryPoint.RECOMMENDED;
                break;
            case SEARCH:
                type = EntryPoint.SEARCH;
                break;
            case COLLECTION:
                type = EntryPoint.COLLECTION;
                break;
            default:
                throw new IllegalStateException("Browse type " + browseType + " not currently supported.");
        }
        return type;
    }
    @Override
    public void onSuccess(ApiResponse response, List<SharedRecipe> result) {
        // Don't cache search results.
        if (!browseType.equals(RecipeListType.SEARCH_CHANNEL_ID)) {
            BrowseManager.state.recipesByType.put(browseType, result);
        }
        // A page shorter than 29 items marks the type complete: 28 results gives true, 29 gives
        // false.
        BrowseManager.state.completeByType.put(browseType, result.size() < 29);
        // The listener hears of a success only after setFlag(type, true). The flag goes back to
        // false after one delivery, so later pages stay silent until it is set again.
        if (manager.listener != null && BrowseManager.state.reloadPending.get(browseType) != null &&
                BrowseManager.state.reloadPending.get(browseType)) {
            manager.listener.onSuccess(response, result);
            BrowseManager.state.reloadPending.put(browseType, false);
            // The map was just updated for every type except SEARCH_CHANNEL_ID, so for those types
            // this equals result.size().
            int previousListSize = BrowseManager.state.recipesByType.get(browseType) != null ?
                    BrowseManager.state.recipesByType.get(browseType).size() : result.size();
            AnalyticsTracker.getInstance(manager.context).trackBrowseSharedRecipes(
                    toApiBrowseType(), previousListSize);
        }
        BrowseManager.state.loading = false;
    }

    /**
     * Failures reach the listener whatever the reload flag holds, and the flag is left unchanged.
     */
    @Override
    public void onFailure(ApiException error) {
        if (manager.listener != null) {
            manager.listener.onFailure(error);
        }
        BrowseManager.state.loading = false;
    }
}
