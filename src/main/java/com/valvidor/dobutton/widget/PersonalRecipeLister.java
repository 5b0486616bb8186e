/*
 * Supplies the widget's recipe list straight from the recipe database.
 */
package com.valvidor.dobutton.widget;

import android.content.Context;

import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.widget.PersonalRecipeLoader;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.List;

/**
 * Provides a list of PersonalRecipes, sorted in ascending order.
 */
final class PersonalRecipeLister implements PersonalRecipeLoader {
    @Override
    public List<PersonalRecipe> loadRecipes(Context context, int appWidgetId) {
        // Context and widget id are ignored, so every widget gets the same ordered list.
        return PersonalRecipeDao.getRecipesSorted(SortOrder.ASC).asList();
    }
}
