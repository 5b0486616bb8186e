package com.valvidor.lib.activity;

import android.content.Intent;

import com.valvidor.lib.web.WebRecipeActions;

/**
 * A personal recipe's edit page (where it is also turned on or off) or its share page.
 */
public class WebPersonalRecipeActivity extends WebHybridActivity {

    @Override
    protected void loadPage(Intent intent) {
        String recipeId = intent.getStringExtra("com.valvidor.lib.web.personal_recipe.ID");
        if (intent.getBooleanExtra("com.valvidor.lib.web.personal_recipe.EDIT", false)) {
            WebRecipeActions.loadPersonalRecipeEdit(hybridView, this, recipeId);
        } else if (intent.getBooleanExtra("com.valvidor.lib.web.personal_recipe.SHARED", false)) {
            WebRecipeActions.loadPersonalRecipeShare(hybridView, this, recipeId);
        }
    }
}
