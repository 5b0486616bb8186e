/*
 * Loads personal recipes for a context, with an int threshold whose meaning is left to
 * implementations.
 */
package com.valvidor.lib.dolib.widget;

import android.content.Context;

import com.valvidor.lib.object.PersonalRecipe;

import java.util.List;

public interface PersonalRecipeLoader {
    List<PersonalRecipe> loadRecipes(Context context, int threshold);
}
