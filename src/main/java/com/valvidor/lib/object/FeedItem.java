/*
 * Stores one feed item as a row in the feed_item table, flattening the nested common and detail
 * parts of a parsed feed item into plain columns. List-valued parts, such as channel ids and both
 * button lists, are held as single strings. The local auto-increment _id is the table key, kept
 * apart from the server id in feed_item_id.
 */
package com.valvidor.lib.object;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

/**
 * Database row holding a feed item.
 */
@Table("feed_item")
public class FeedItem extends Model {

	@Column("_id")
	@AutoIncrement
	@Key
	public long _id;

	@Column("feed_item_id")
	public String id;

	@Column("type")
	public String itemType;

	@Column("feed_category")
	public String feedCategory;

	@Column("created_at")
	public String createdAt;

	@Column("updated_at")
	public String updatedAt;

	/**
	 * Channel ids are kept as one string rather than a list, because each column holds a single
	 * value.
	 */
	@Column("channel_ids")
	public String channelIds;

	@Column("header_text")
	public String headerText;

	@Column("content_text")
	public String contentText;

	@Column("content_image_url")
	public String contentImageUrl;

	@Column("content_icon")
	public String contentIcon;

	@Column("content_url")
	public String contentUrl;

	@Column("common_button_array")
	public String commonButtonArray;

	@Column("detail_button_array")
	public String detailButtonArray;

	@Column("truncate_content")
	public boolean truncateContentText;

	@Column("personal_recipe_id")
	public Integer personalRecipeId;

	@Column("shared_recipe_id")
	public Integer sharedRecipeId;

	@Column("number_of_items")
	public int numOfItems;

	@Column("common_channels_disabled")
	public Boolean channelsDisabled;
}
