/*
 * Sets up the shared recipe browse list through its two factory overrides: a GridSpacingDecoration
 * built with false, and a DoRecipeAdapter over the given recipes and login callback. When these
 * factories are called, and everything else, is decided by RecipeBrowseHolder.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.adapter.RecipeCardAdapter;
import com.valvidor.lib.dolib.cards.DoRecipeAdapter;
import com.valvidor.lib.dolib.controller.spacing.GridSpacingDecoration;
import com.valvidor.lib.login.RecipeBrowseHolder;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.object.SharedRecipe;

import java.util.List;

public class SharedRecipeListController extends RecipeBrowseHolder {

    public SharedRecipeListController(Activity activity, View container, RecipeListType listType,
                                      LoginResultCallback callback, String[] filters) {
        // Passes every argument through unchanged; this class adds no state of its own.
        super(activity, container, listType, callback, filters);
    }

    @Override
    protected android.support.v7.widget.RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingDecoration(false);
    }

    @Override
    protected RecipeCardAdapter createAdapter(Context context, List<SharedRecipe> items,
                                       LoginResultCallback loginCallback) {
        return new DoRecipeAdapter(context, items, loginCallback);
    }
}
