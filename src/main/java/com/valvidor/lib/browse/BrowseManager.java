/*
 * Front end for browsing shared recipes, channels and collections. Every instance shares one
 * static BrowseState, created on the first getInstance call. Cached lists, the loading flag and
 * reload flags are therefore common to all managers, while each instance keeps its own listener.
 * Load methods start asynchronous API calls whose listener classes write results into that state
 * and notify this manager's listener.
 */
package com.valvidor.lib.browse;

import android.content.Context;
import android.util.Log;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.api.FeatureApi;
import com.valvidor.lib.database.CollectionCache;
import com.valvidor.lib.database.PromoBannerCache;
import com.valvidor.lib.database.SharedRecipeCache;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Collection;
import com.valvidor.lib.object.CollectionFeature;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

public class BrowseManager {

    /**
     * Created lazily by getInstance, which must run before any manager or listener touches it.
     */
    static BrowseState state = null;
    ResultListener<List<SharedRecipe>> listener;

    final Context context;

    /**
     * Synchronized so only one BrowseState is created. A new manager is still returned on each
     * call, so a listener set on one instance is not seen by another.
     */
    public synchronized static BrowseManager getInstance(Context context) {
        if (state == null) {
            state = new BrowseState(context);
        }

        return new BrowseManager(context);
    }

    private BrowseManager(Context context) {
        this.context = context;
    }

    public BrowseManager setListener(ResultListener<List<SharedRecipe>> listener) {
        this.listener = listener;
        return this;
    }

    public void setFlag(RecipeListType type, boolean flag) {
        state.reloadPending.put(type, flag);
    }

    public void loadChannels() {
        new ChannelApi(context).fetchPopularChannel(new ChannelListListener(this));
    }

    public void loadBrowse(RecipeListType browseType, int skip) {
        // Only one browse or search runs at a time across all managers. A call made while loading
        // is dropped, not queued, and BrowseListener clears the flag.
        if (!state.loading) {
            state.loading = true;
            state.api.fetchBySort(browseType, skip, new BrowseListener(this, browseType));
        }
    }

    /**
     * Results are filed under SEARCH_CHANNEL_ID, which BrowseListener does not cache. They reach
     * the listener only if that type's reload flag is set.
     */
    public void search(String query, String channels[], int skip) {
        if (!state.loading) {
            Log.d(getClass().getSimpleName(), "Searching Do recipes from: " + skip);
            state.loading = true;
            state.api.fetchRecommended(query, channels, skip,
                    new BrowseListener(this, RecipeListType.SEARCH_CHANNEL_ID));
        }
    }

    /**
     * Returns the shared cached list itself, or null if that type has not loaded.
     */
    public List<SharedRecipe> getRecipes(RecipeListType browseType) {
        return state.recipesByType.get(browseType);
    }

    public List<String> getChannelNames() {
        return state.channelNames;
    }

    /**
     * Types never loaded count as incomplete.
     */
    public boolean isComplete(RecipeListType browseType) {
        Boolean complete = state.completeByType.get(browseType);
        return complete != null && complete;
    }

    /**
     * Empties shared state for all managers, including defaultTypes, and clears the database
     * caches. The loading flag and api client are kept.
     */
    public void clear() {
        state.defaultTypes.clear();
        state.recipesByType.clear();
        state.completeByType.clear();
        state.recipes.clear();
        state.channelNames.clear();
        state.reloadPending.clear();
        state.collection = null;
        SharedRecipeCache.clearCache();
        CollectionCache.clear();
        PromoBannerCache.clear();
    }

    // Collection

    public Collection getCollection() {
        return state.collection;
    }

    public void setCollection(Collection collection) {
        state.collection = collection;
    }

    public void loadFeatures() {
        new FeatureApi(context).fetchCollections(new CollectionListener(this));
    }

    void preloadBadges(Collection collection) {
        for (CollectionFeature feature : collection.features) {
            ImageLoader.prefetch(context, feature.badgeImageRetina);
        }
    }

    // Recommended

    public void loadSharedRecipes(String[] channels) {
        // Results are appended to the shared recipes list, so repeated calls accumulate until
        // clear().
        state.api.fetchRecommendedBanner(AppUtils.getAppStatementId(context), channels,
                new RecipeListListener(this));
    }

    public List<SharedRecipe> getSharedRecipes() {
        return state.recipes;
    }
}
