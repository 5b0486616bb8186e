package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data class holding information for Feed.
 */
public class Feed {
	/**
	 * Values that Common.contentIcon may carry and that are matched against feed icon names.
	 */
	public final static String CONTENT_ICON_CREATED = "created";
	public final static String CONTENT_ICON_DELETED = "deleted";
	public final static String CONTENT_ICON_SHARED = "published";
	public final static String CONTENT_ICON_TURNED_ON = "turned_on";
	public final static String CONTENT_ICON_TURNED_OFF = "turned_off";
	public final static String CONTENT_ICON_UPDATED = "updated";
	public final static String CONTENT_ICON_WEATHER_CLOUDY = "cloudy";
	public final static String CONTENT_ICON_WEATHER_CLOUDY_NIGHT = "cloudy-night";
	public final static String CONTENT_ICON_WEATHER_COLD = "cold";
	public final static String CONTENT_ICON_WEATHER_FOG = "fog";
	public final static String CONTENT_ICON_WEATHER_SUNNY = "sunny";
	public final static String CONTENT_ICON_WEATHER_SNOW = "snow";
	public final static String CONTENT_ICON_WEATHER_RAIN_SNOW = "rain-snow";
	public final static String CONTENT_ICON_WEATHER_HEAVY_RAIN = "heavy-rain";
	public final static String CONTENT_ICON_WEATHER_DRIZZLE = "drizzle";
	public final static String CONTENT_ICON_WEATHER_WIND = "wind";
	public final static String CONTENT_ICON_WEATHER_LIGHTNING = "lightning";
	public final static String CONTENT_ICON_WEATHER_HAIL = "hail";
	public final static String CONTENT_ICON_WEATHER_TORNADO = "tornado";
	public final static String CONTENT_ICON_WEATHER_MOON = "moon";
	/**
	 * Values compared with item types, kept next to the icon names.
	 */
	public final static String TYPE_SYSTEM = "system";
	public final static String TYPE_SUCCESS = "success";

	/**
	 * Kept as a string exactly as received, not parsed into a number.
	 */
	@SerializedName("totals")
	public String totals;
	@SerializedName("items")
	public List<Item> items;

	/**
	 * Data class holding information for an individual feed item.
	 */
	public static class Item {
		/* ID of the feed item */
		@SerializedName("id")
		public String id;
		/**
		 * Expected to hold one of the TYPE_* values declared above.
		 */
		@SerializedName("item_type")
		public String itemType;
		/* the feed item details */
		@SerializedName("common")
		public Common common;
		/* the detailed feed item details */
		@SerializedName("detail")
		public Detail detail;
		/* timestamp of feed items creation */
		@SerializedName("created_at")
		public String createdAt;
		/* timestamp of feed item's last update */
		@SerializedName("updated_at")
		public String updatedAt;

		/**
		 * The same Button shape is used in both Common and Detail lists.
		 */
		public static class Button {
			/* output text for buttons */
			@SerializedName("text")
			public String text;
			@SerializedName("action")
			public String action;
			@SerializedName("importance")
			public String importance;
			@SerializedName("keyword")
			public String keyword;
			/**
			 * Boxed so an absent id stays null instead of reading as 0.
			 */
			@SerializedName("personal_recipe_id")
			public Integer personalRecipeId;
		}

		public static class Common {
			/* list of channel ids related to the feed item */
			@SerializedName("channel_ids")
			public List<Integer> channelIds;
			/* header text for the feed item */
			@SerializedName("header_text")
			public String headerText;
			/* text for the feed item */
			@SerializedName("content_text")
			public String contentText;
			/* image url for the feed item */
			@SerializedName("content_image_url")
			public String contentImageUrl;
			/* icon name for the feed item */
			@SerializedName("content_icon")
			public String contentIcon;
			/* URL for the feed item */
			@SerializedName("content_url")
			public String contentUrl;
			/* the feed category for the item */
			@SerializedName("feed_category")
			public String feedCategory;
			/* button list */
			@SerializedName("buttons")
			public List<Button> buttons;
			/* if true, the feed item's content text should be truncated
			 */
			@SerializedName("truncates_content_text")
			public boolean truncateText;
			/**
			 * Both recipe ids are boxed, so an item with neither leaves them null.
			 */
			@SerializedName("personal_recipe_id")
			public Integer personalRecipeId;
			@SerializedName("shared_recipe_id")
			public Integer sharedRecipeId;
			/**
			 * Primitive, so it reads 0 when the key is absent.
			 */
			@SerializedName("number_of_items")
			public int numOfItems;
			/**
			 * Boxed, so null means the key was absent, distinct from false.
			 */
			@SerializedName("channels_disabled")
			public Boolean channelsDisabled;
		}

		/**
		 * Carries only its own button list, separate from Common.buttons.
		 */
		public static class Detail {

			@SerializedName("buttons")
			public List<Button> buttons;
		}
	}
}
