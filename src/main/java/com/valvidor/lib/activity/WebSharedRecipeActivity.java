package com.valvidor.lib.activity;

import android.content.Intent;

import com.valvidor.lib.web.WebRecipeActions;

/**
 * A shared recipe's page, where the user adds it; the added personal recipe is the result.
 */
public class WebSharedRecipeActivity extends WebHybridActivity {

    @Override
    protected void loadPage(Intent intent) {
        WebRecipeActions.loadSharedRecipe(hybridView, this,
                intent.getStringExtra("com.valvidor.lib.web.shared_recipe.ID"),
                intent.getStringExtra("com.valvidor.lib.web.shared_recipe.SOURCE"));
    }
}
