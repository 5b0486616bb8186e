/*
 * Opens the library's screens from a calling Activity through static helpers, each building an
 * explicit Intent for one activity class, attaching any extras under fixed string keys, and
 * starting it. All but the settings screen are started for a result, so the outcome returns to the
 * caller's onActivityResult tagged with the given requestCode. Every helper except startIntro then
 * calls the inherited applyForwardTransition on the caller, always after the start call. The
 * receiving activities must read extras with exactly the key strings written here.
 */
package com.valvidor.lib.dolib;

import android.app.Activity;
import android.content.Intent;

import com.valvidor.lib.FeedSection;
import com.valvidor.lib.dolib.activity.BrowseRecipesActivity;
import com.valvidor.lib.dolib.activity.ChannelActionActivity;
import com.valvidor.lib.dolib.activity.CollectionDetailsActivity;
import com.valvidor.lib.dolib.activity.IntroActivity;
import com.valvidor.lib.dolib.activity.SearchSharedRecipeActivity;
import com.valvidor.lib.dolib.activity.SettingsActivity;
import com.valvidor.lib.dolib.activity.WebSharedRecipeReplaceActivity;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.WebNavigator;

public class ActivityNavigator extends WebNavigator {

  // Intro Activity

  public static void startIntro(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, IntroActivity.class);
    // REORDER_TO_FRONT brings an IntroActivity already in the task forward instead of stacking a
    // second copy; unlike the other helpers, no forward transition is applied afterwards.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    activity.startActivityForResult(intent, requestCode);
  }

  // Channel Action Activity

  public static void startChannelAction(Activity activity, Channel channel, int requestCode) {
    Intent intent = new Intent(activity, ChannelActionActivity.class);
    // The receiving screen must look this object up under the same EXTRA_CHANNEL key.
    intent.putExtra("EXTRA_CHANNEL", channel);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

  // Browse Recipes Activity

  public static void startBrowseRecipes(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, BrowseRecipesActivity.class);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

  // Collection Details Activity

  public static void startCollectionDetails(Activity activity, String collectionType, int requestCode) {
    Intent intent = new Intent(activity, CollectionDetailsActivity.class);
    intent.putExtra("com.valvidor.lib.collection.TYPE", collectionType);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

  // Settings Activity

  public static void startSettings(Activity activity) {
    Intent intent = new Intent(activity, SettingsActivity.class);
    // Started without a request code, so no result comes back to the caller.
    activity.startActivity(intent);

    applyForwardTransition(activity);
  }

  // Search Shared Recipe Activity

  public static void startSearchSharedRecipe(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, SearchSharedRecipeActivity.class);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

  // Web Shared Recipe Activity
  public static void startWebSharedRecipeReplace(Activity activity, String recipeId, int channelColorResId, int requestCode) {
    Intent intent = new Intent(activity, WebSharedRecipeReplaceActivity.class);
    intent.putExtra("com.valvidor.lib.web.shared_recipe.ID", recipeId);

    // The reading side must use this key string character for character; both shared-recipe
    // helpers write the same one.
    intent.putExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", channelColorResId);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

  /**
   * Same as startWebSharedRecipeReplace, plus a SOURCE extra built from the given feed section.
   */
  public static void startWebSharedRecipeReplaceWithSource(Activity activity, String recipeId, FeedSection
      feedSection, int channelColorResId, int requestCode) {
    Intent intent = new Intent(activity, WebSharedRecipeReplaceActivity.class);
    intent.putExtra("com.valvidor.lib.web.shared_recipe.ID", recipeId);
    // The section travels as its toString text, so feedSection must be non-null and the receiver
    // gets a String rather than the FeedSection object.
    intent.putExtra("com.valvidor.lib.web.shared_recipe.SOURCE", feedSection.toString());

    intent.putExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", channelColorResId);
    activity.startActivityForResult(intent, requestCode);

    applyForwardTransition(activity);
  }

}
