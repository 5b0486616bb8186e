/*
 * Hosts the three-page browse pager and its three tab views, and keeps the two in step in both
 * directions. Tab clicks move the pager through the tab click listeners. Page selections come back
 * through BrowsePageChangeListener to selectTab, which checks exactly one tab and records the
 * browse type in analytics. The search menu item and the replace flow started by
 * RecipePagerAdapter both report back to onActivityResult, which closes the screen on success.
 */
package com.valvidor.lib.dolib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;

import com.valvidor.lib.activity.BaseActivity;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.EntryPoint;
import com.valvidor.lib.apps.InstalledApps;
import com.valvidor.lib.dolib.ActivityNavigator;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.toolbar.ToolbarUtils;
import com.valvidor.lib.views.ColorUtils;

/**
 * The recipe browsing screen. Displays three tabs: collections, recommended recipes and channels.
 */
public class BrowseRecipesActivity extends BaseActivity {
	/**
	 * This field is package-visible so the tab click listeners can move the pager.
	 */
	ViewPager pager;
	private CheckedTextView firstTab, secondTab, thirdTab;

	/**
	 * Attaches the tab and title views and then sets up the view pager to manage all three view controllers
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(LayoutRes.activity_browse_recipes, true);
		setTitle(StringIds.title_add_recipe);
		pager = (ViewPager)findViewById(ResourceIds.browse_do_recipes_view_pager);
		firstTab = (CheckedTextView)findViewById(ResourceIds.tab_0);
		secondTab = (CheckedTextView)findViewById(ResourceIds.tab_1);
		thirdTab = (CheckedTextView)findViewById(ResourceIds.tab_2);

		firstTab.setOnClickListener(new FirstTabClickListener(this));
		secondTab.setOnClickListener(new SecondTabClickListener(this));
		thirdTab.setOnClickListener(new ThirdTabClickListener(this));

		// With three pages, a limit of 3 keeps every page's view created while swiping.
		pager.setOffscreenPageLimit(3);
		// The installed channel keys go to the adapter, which passes them to the recommended list
		// on page 1.
		pager.setAdapter(new RecipePagerAdapter(this, InstalledApps.getInstalledChannelKeys(getPackageManager())));
		pager.setOnPageChangeListener(new BrowsePageChangeListener(this));

		// This block is skipped on recreation, so the initial tab and its analytics event come
		// only from the first launch.
		if (savedInstanceState == null) {
			// A value outside 0 to 2 makes selectTab throw.
			int tabNum = getIntent().getIntExtra("EXTRA_TAB_NUM_DEFAULT", 0);
			pager.setCurrentItem(tabNum);
			// selectTab is called directly because ViewPager reports onPageSelected only when the
			// item changes, so the default page 0 would get no callback.
			selectTab(tabNum);
		}
		ColorUtils.applyThemeColor(this, getResources().getColor(ColorResources.ifttt_black));
	}

	void selectTab(int position) {
		EntryPoint type;
		// For example, position 1 checks only the second tab and records RECOMMENDED.
		switch (position) {
			case 0:
				firstTab.setChecked(true);
				secondTab.setChecked(false);
				thirdTab.setChecked(false);
				type = EntryPoint.COLLECTION;
				break;
			case 1:
				firstTab.setChecked(false);
				secondTab.setChecked(true);
				thirdTab.setChecked(false);
				type = EntryPoint.RECOMMENDED;
				break;
			case 2:
				firstTab.setChecked(false);
				secondTab.setChecked(false);
				thirdTab.setChecked(true);
				type = EntryPoint.CHANNEL;
				break;
			default:
				throw new IllegalStateException("Unimplemented tab position " + position);
		}
		AnalyticsTracker.getInstance(this).setBrowseType(type);
		AnalyticsTracker.getInstance(this).trackBrowseSharedRecipes(type, 0);
	}

	/**
	 * Receives the result if the user created a new recipe to immediately dismiss the list
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 17 comes from the replace flow that RecipePagerAdapter starts, and request 5
		// from the search started in onOptionsItemSelected.
		switch (requestCode) {
			case 17:
				// A cancelled or data-less result is dropped without calling super, and the screen
				// stays open.
				if (resultCode == RESULT_OK && data != null) {
					// The new personal recipe id is passed back unchanged to whoever started this
					// screen.
					String personalRecipeId = data.getStringExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID");
					Intent resultData = new Intent();
					resultData.putExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID", personalRecipeId);
					setResult(RESULT_OK, resultData);
					finish();
				}
				break;
			case 5:
				if (resultCode == RESULT_OK)
				{
	                // When search succeeds, this screen finishes with RESULT_OK but no data.
	                setResult(RESULT_OK);
					finish();
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ToolbarUtils.addMenuItem(this, menu, DrawableResources.ic_menu_search, 0, 0, getString(StringIds.action_search), 2, ColorResources.font_dark_gray);
		return true;
	}

	/**
	 * Opens the recipe search when the search item is selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == 0) {
			// Request code 5 routes the search result back to onActivityResult.
			ActivityNavigator.startSearchSharedRecipe(this, 5);
			AnalyticsTracker.getInstance(this).setBrowseType(EntryPoint.SEARCH);
			AnalyticsTracker.getInstance(this).trackBrowseSharedRecipes(EntryPoint.SEARCH, 0);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
