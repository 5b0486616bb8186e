/*
 * Supplies the base search activity with a DoRecipeListFragment, built with this activity, as its
 * search controller.
 */
package com.valvidor.lib.dolib.activity;

import com.valvidor.lib.activity.AbsSearchSharedRecipeActivity;
import com.valvidor.lib.dolib.controller.DoRecipeListFragment;
import com.valvidor.lib.login.SharedRecipeSearchBase;

public class SearchSharedRecipeActivity extends AbsSearchSharedRecipeActivity {
	@Override
	protected SharedRecipeSearchBase createSearchController() {
		return new DoRecipeListFragment(this);
	}
}
