/*
 * Static entry points for shared recipes: one Sprinkles lookup by shared_recipe_id, and two
 * methods that build a SharedRecipeQuery and return its joined cursor.
 */
package com.valvidor.lib.database;

import android.content.Context;
import android.database.Cursor;

import com.valvidor.lib.object.SharedRecipe;

import se.emilsjolander.sprinkles.Query;

/**
 * Simple accessor object for querying and persisting shared recipes.
 */
public class SharedRecipes {

    public static SharedRecipe findSharedRecipe(String remoteId) {
        String query = "SELECT * FROM shared_recipe WHERE shared_recipe_id=?";
        return Query.one(SharedRecipe.class, query, new Object[]{remoteId}).get();
    }

    /**
     * Each call builds a new SharedRecipeQuery; the returned cursor includes tombstoned matches
     * and is the caller's to close.
     */
    public static Cursor queryRecipeCursor(Context context, String recipeId) {
        SharedRecipeQuery storefront = new SharedRecipeQuery(context);
        return storefront.queryByRecipeId(recipeId);
    }

    public static Cursor queryAllRecipeCursor(Context context) {
        SharedRecipeQuery storefront = new SharedRecipeQuery(context);
        return storefront.queryAll();
    }
}
