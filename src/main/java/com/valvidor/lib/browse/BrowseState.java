package com.valvidor.lib.browse;

import android.content.Context;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.api.SharedRecipeApi;
import com.valvidor.lib.object.Collection;
import com.valvidor.lib.object.SharedRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the browse data shared by every BrowseManager: cached recipe lists and completeness per
 * list type, reload flags, channel names, banner recipes, the current collection and a single API
 * client. Fields are package-private, and the manager and listener classes change them directly.
 */
final class BrowseState {

    boolean loading;

    final List<RecipeListType> defaultTypes;
    HashMap<RecipeListType, Boolean> reloadPending = new HashMap<>();
    HashMap<RecipeListType, List<SharedRecipe>> recipesByType = new HashMap<>();
    HashMap<RecipeListType, Boolean> completeByType = new HashMap<>();
    List<String> channelNames = new ArrayList<>();
    List<SharedRecipe> recipes = new ArrayList<>();

    Collection collection;

    private final AppType settings;
    private final Context context;
    final SharedRecipeApi api;

    BrowseState(Context context) {
        // Keeps the application context, so this long-lived static state does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext();
        this.api = new SharedRecipeApi(this.context);
        this.settings = AccountManager2.getInstance(context).getAppType();
        this.defaultTypes = new ArrayList<>(4);
        defaultTypes.add(RecipeListType.COLLECTION);
        defaultTypes.add(RecipeListType.FEATURED);
        defaultTypes.add(RecipeListType.HOT);
        defaultTypes.add(RecipeListType.POPULAR);
    }
}
