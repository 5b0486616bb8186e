package com.valvidor.lib.object;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollectionFeature implements Comparable<CollectionFeature> {
	/* the unique id for this collection feature */
	@SerializedName("id")
	public String id;
	/* the long title for this feature */
	@SerializedName("long_title")
	public String title;
	/* the text for this feature */
	@SerializedName("text")
	public String text;
	/* the background color for this collection feature */
	@SerializedName("background_color")
	public String backgroundColor;
	/* the text color for this collection feature */
	@SerializedName("text_color")
	public String textColor;
	/* the badge image url for retina devices for this collection feature */
	@SerializedName("badge_image_retina")
	public String badgeImageRetina;
	/* the badge image url */
	@SerializedName("badge_image")
	public String badgeImage;
	/* the hero image url for retina devices for this collection feature */
	@SerializedName("hero_image_retina")
	public String heroImageRetina;
	/* the hero image url */
	@SerializedName("hero_image")
	public String heroImage;
	/*  sort is used for sorting */
	@SerializedName("sort")
	public Integer sort;
	/**
	 * Boxed like sort, so it is null when the key is absent.
	 */
	@SerializedName("hero")
	public Integer hero;
	/* the timestamp for when this collection feature was created */
	@SerializedName("created_at")
	public String createdAt;
	/* the timestamp for when this collection feature was last updated */
	@SerializedName("updated_at")
	public String updatedAt;
	/* the shared recipes for this collection feature */
	@SerializedName("shared_recipes")
	public ArrayList<CollectionSharedRecipe> sharedRecipes;

	@Override
	public int compareTo(CollectionFeature another) {
		// Unboxes both sort values, so a feature without "sort" throws NullPointerException;
		// subtraction can overflow for values far apart, e.g. MAX_VALUE minus -1 turns negative.
		return sort - another.sort;
	}

	/**
	 * Serializes this feature, including its shared recipes, to a JSON string that parseGsonString
	 * reads back.
	 */
	public String toGsonString() {
		return new Gson().toJson(this);
	}

	/**
	 * Returns null on malformed JSON after printing the stack trace, so callers must check for
	 * null.
	 */
	public static CollectionFeature parseGsonString(String json) {
		try {
			return new Gson().fromJson(json, CollectionFeature.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
