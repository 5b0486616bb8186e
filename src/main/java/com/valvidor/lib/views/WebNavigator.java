/*
 * Static helpers that start the recipe and channel web activities with intent extras and then
 * apply a slide transition. The four recipe helpers start for a result under the caller's request
 * code; openChannels starts without one. The forward and back transitions are mirrored pairs of
 * slide animations.
 */
package com.valvidor.lib.views;

import android.app.Activity;
import android.content.Intent;

import com.valvidor.lib.activity.WebHybridActivity;
import com.valvidor.lib.activity.WebPersonalRecipeActivity;
import com.valvidor.lib.activity.WebSharedRecipeActivity;
import com.valvidor.lib.Anims;
import com.valvidor.lib.FeedSection;

/**
 * Helpers for opening the web activities with the slide transitions.
 */
public class WebNavigator {

    /**
     * The feed section is passed as its toString text, so source must not be null.
     */
    public static void openSharedRecipe(Activity activity, String recipeId, FeedSection source, int requestCode) {
        Intent intent = new Intent(activity, WebSharedRecipeActivity.class);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.ID", recipeId);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.SOURCE", source.toString());
        activity.startActivityForResult(intent, requestCode);
        // Called right after starting the activity, because overridePendingTransition affects only
        // the transition that follows the start call.
        applyForwardTransition(activity);
    }

    /**
     * Same as openSharedRecipe plus the channel color extra.
     */
    public static void openSharedRecipeWithColor(Activity activity, String recipeId, FeedSection source,
            int channelColor, int requestCode) {
        Intent intent = new Intent(activity, WebSharedRecipeActivity.class);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.ID", recipeId);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.SOURCE", source.toString());
        // Extra keys are literal strings; this color key is also used by both personal recipe
        // helpers.
        intent.putExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", channelColor);
        activity.startActivityForResult(intent, requestCode);
        applyForwardTransition(activity);
    }

    public static void openPersonalRecipeForEdit(Activity activity, String recipeId,
            int channelColor, int requestCode) {
        Intent intent = new Intent(activity, WebPersonalRecipeActivity.class);
        intent.putExtra("com.valvidor.lib.web.personal_recipe.ID", recipeId);
        // The EDIT flag here and the SHARED flag in openSharedPersonalRecipe are the only
        // difference between the two personal recipe helpers.
        intent.putExtra("com.valvidor.lib.web.personal_recipe.EDIT", true);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", channelColor);
        activity.startActivityForResult(intent, requestCode);
        applyForwardTransition(activity);
    }

    public static void openSharedPersonalRecipe(Activity activity, String recipeId,
            int channelColor, int requestCode) {
        Intent intent = new Intent(activity, WebPersonalRecipeActivity.class);
        intent.putExtra("com.valvidor.lib.web.personal_recipe.ID", recipeId);
        intent.putExtra("com.valvidor.lib.web.personal_recipe.SHARED", true);
        intent.putExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", channelColor);
        activity.startActivityForResult(intent, requestCode);
        applyForwardTransition(activity);
    }

    /**
     * Open the channels web view.
     */
    public static void openChannels(Activity activity) {
        Intent intent = new Intent(activity, WebHybridActivity.class);
        // Passes a relative path and a fixed title rather than a recipe id.
        intent.putExtra("com.valvidor.lib.web.URL", "/appviews/channels");
        intent.putExtra("com.valvidor.lib.web.TITLE", "Channels");
        activity.startActivity(intent);
        applyForwardTransition(activity);
    }

    public static void applyForwardTransition(Activity activity) {
        activity.overridePendingTransition(Anims.slide_in_right_to_left,
                Anims.small_slide_out_right_to_left);
    }

    /**
     * Mirrors the forward transition, sliding content from left to right.
     */
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(Anims.small_slide_in_left_to_right,
                Anims.slide_out_left_to_right);
    }
}
