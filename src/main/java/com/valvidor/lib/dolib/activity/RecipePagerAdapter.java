/*
 * Builds the three browse pages on demand, one controller per position, and acts as the
 * login-result callback of the recommended list. Each page's content view carries its controller
 * as a tag, so the controller can be found from the view alone. A login result opens the recipe
 * replace screen with request code 17, which BrowseRecipesActivity.onActivityResult handles, and
 * records the selection in analytics.
 */
package com.valvidor.lib.dolib.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.callbacks.LoginResultCallback;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.controller.ChannelBrowser;
import com.valvidor.lib.dolib.controller.CollectionsController;
import com.valvidor.lib.dolib.controller.SharedRecipeListController;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.views.BasePagerAdapter;
import com.valvidor.lib.RecipeListType;

import java.util.HashMap;
import java.util.Map;

public class RecipePagerAdapter extends BasePagerAdapter implements LoginResultCallback {
	/**
	 * This field receives BrowseRecipesActivity's installed channel keys, which are passed to the
	 * page-1 list with SEARCH_CHANNEL_ID.
	 */
	private final String[] recipeIds;
	private final AppCompatActivity activity;

	public RecipePagerAdapter(AppCompatActivity activity, String[] recipeIds) {
		this.recipeIds = recipeIds;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// This count must match the cases in createView and the host's three tabs; any other
		// position throws.
		return 3;
	}

	@Override
	public View createView(final int position, ViewGroup container) {
		ViewController controller;
		switch (position) {
			case 0: controller = new CollectionsController(activity, container);
				break;
			case 1:
				View view = LayoutInflater.from(activity).inflate(LayoutRes.controller_browse_recipes_list, container, false);
				controller = new SharedRecipeListController(activity, view, RecipeListType.SEARCH_CHANNEL_ID, this, recipeIds);
				break;
			case 2: controller = new ChannelBrowser(activity, container);
				break;
			default: throw new IllegalStateException("Unimplemented position " + position);
		}
		View v = controller.getContentView();
		v.setTag(controller);
		return v;
	}

	@Override
	public void onLoginResult(String recipeId, int recipeIndex, final int position) {
		ActivityNavigator.startWebSharedRecipeReplace(activity, recipeId, recipeIndex, 17);

		Map<String, String> map = new HashMap<String, String>(2);
		map.put("recipe_id", recipeId);
		// The index entry records position, not recipeIndex.
		map.put("index", String.valueOf(position));
		AnalyticsTracker.getInstance(activity).track("shared_recipe_selected", map);
	}
}
