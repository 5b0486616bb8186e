/*
 * Gson-mapped model of a feature response: a titled list of featured items, each wrapping a common
 * block whose header text, content text and feed category accompany a list of shared recipes.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feature {

	public static final String CATEGORY_FEATURE = "feature";

	@SerializedName("title") public String title;
	@SerializedName("featured_items") public List<FeaturedItem> featuredItems;

	public class FeaturedItem {

		@SerializedName("common") public Common common;

		public class Common {

			@SerializedName("content_text") public String contentText;
			@SerializedName("header_text") public String headerText;
			@SerializedName("feed_category") public String feedCategory;
			/**
			 * Each element is deserialized as a FeaturedRecipe.
			 */
			@SerializedName("shared_recipes") public List<FeaturedRecipe> sharedRecipes;
		}
	}
}
