package com.valvidor.lib.object;

import com.google.a.a.c;

import java.util.List;

public class Feature {

	/**
	 * Same string as the table name of FeaturedRecipeDb.
	 */
	public static final String CATEGORY_FEATURE = "feature";

	@c(a = "title") public String title;
	@c(a = "featured_items") public List<FeaturedItem> featuredItems;

	public class FeaturedItem {

		@c(a = "common") public Common common;

		public class Common {

			/**
			 * These texts and feedCategory apply to every recipe in sharedRecipes.
			 */
			@c(a = "content_text") public String contentText;
			@c(a = "header_text") public String headerText;
			@c(a = "feed_category") public String feedCategory;
			@c(a = "shared_recipes") public List<FeaturedRecipe> sharedRecipes;
		}
	}
}
