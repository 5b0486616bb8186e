/*
 * Handles taps on the recipe container. With no recipe loaded yet it shows a toast. Otherwise it
 * opens the shared recipe through WebNavigator, tinted with its action channel's color, and logs a
 * RECIPE_VIEWED event.
 */
package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.FeedSection;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.SuggestionEvent;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.DoPreferences;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.WebNavigator;

class RecipeClickListener implements View.OnClickListener {
    final RecommendationBannerController owner;

    final Activity activity;
    /**
     * The count passed to the controller's constructor, forwarded unchanged to
     * openSharedRecipeWithColor.
     */
    final int position;

    RecipeClickListener(RecommendationBannerController owner, Activity activity, int position) {
        this.owner = owner;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // recipe stays null until showRecipe has run, for example while the first fetch is still
        // loading.
        if (owner.recipe == null) {
            Toast.makeText(activity, "There was a problem loading this Recipe.", Toast.LENGTH_SHORT).show();
        } else {
            Channel channel = Channels.findChannel(owner.recipe.actionChannelId);
            WebNavigator.openSharedRecipeWithColor(activity, owner.recipe.id, FeedSection.DO_PROMO, AppUtils.channelColorWithDefault(channel, activity), position);

            // showRecipe stores the shown offset plus one, so after showing offset 2 this reads 3
            // and logs that value.
            int recipeOffset = DoPreferences.getRecipeIndex(owner.activity);
            AnalyticsTracker.getInstance(owner.activity).trackPromoWithOffset(SuggestionEvent.RECIPE_VIEWED, recipeOffset);
        }
    }
}
