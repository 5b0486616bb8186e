/*
 * Holds a static list of shared recipes that starts as null. clearCache only sets that field back
 * to null.
 */
package com.valvidor.lib.database;

import com.valvidor.lib.object.SharedRecipe;

import java.util.LinkedList;

public final class SharedRecipeCache {

    private static LinkedList<SharedRecipe> cachedSharedRecipes = null;

    public static void clearCache() {
        cachedSharedRecipes = null;
    }

}
