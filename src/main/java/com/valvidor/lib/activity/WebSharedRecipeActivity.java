package com.valvidor.lib.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.valvidor.lib.web.WebRecipeActions;

/**
 * A shared recipe's page, where the user adds it; the added personal recipe is the result.
 */
public class WebSharedRecipeActivity extends WebHybridActivity {

    @Override
    protected void loadPage(Intent intent) {
        if (intent.hasExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    intent.getIntExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", 0)));
        }
        WebRecipeActions.loadSharedRecipe(hybridView, this,
                intent.getStringExtra("com.valvidor.lib.web.shared_recipe.ID"),
                intent.getStringExtra("com.valvidor.lib.web.shared_recipe.SOURCE"));
    }
}
