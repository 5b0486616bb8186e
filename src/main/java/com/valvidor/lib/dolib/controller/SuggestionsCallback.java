package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.SharedRecipe;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Delivers fetched suggestions only while the controller is still reachable. On failure, the
 * controller gets no suggestions, so the loading spinner gives way to the empty state.
 */
class SuggestionsCallback implements ResultListener<List<SharedRecipe>> {
    private final WeakReference<ChannelActionController> activityRef;

    public SuggestionsCallback(WeakReference<ChannelActionController> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess(ApiResponse response, List<SharedRecipe> sharedRecipes) {
        ChannelActionController activity = activityRef.get();
        if (activity != null) {
            activity.showSuggestions(sharedRecipes);
        }
    }

    @Override
    public void onFailure(ApiException e) {
        ChannelActionController activity = activityRef.get();
        if (activity != null) {
            activity.showSuggestions(Collections.<SharedRecipe>emptyList());
        }
    }
}
