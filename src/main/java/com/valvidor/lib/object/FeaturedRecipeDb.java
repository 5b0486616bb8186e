/*
 * Sprinkles model stored in the "feature" table, one row per recipe. Its columns mirror
 * FeaturedRecipe and add the feed category, header and content text that belong to a Common block.
 */
package com.valvidor.lib.object;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("feature")
public class FeaturedRecipeDb extends Model {

	/**
	 * Row key, assigned by the database on insert and kept apart from the recipe's own id.
	 */
	@Key
	@AutoIncrement
	@Column("_id")
	public long _id;

	/**
	 * Recipe id from the feed, in its own column because _id is the row key.
	 */
	@Column("shared_recipe_id")
	public String sharedRecipeId;

	@Column("name")
	public String name;

	@Column("username")
	public String username;

	@Column("featured")
	public boolean isFeatured;

	@Column("created_at")
	public String createdAt;

	@Column("updated_at")
	public String updatedAt;

	/**
	 * Primitive int column, so it cannot hold null, unlike the boxed userId below.
	 */
	@Column("used")
	public int used;

	@Column("trigger_channel_id")
	public String triggerChannelId;

	@Column("trigger_channel_verbiage")
	public String triggerChannelVerbiage;

	@Column("action_channel_id")
	public String actionChannelId;

	@Column("action_channel_verbiage")
	public String actionChannelVerbiage;

	@Column("user_id")
	public Integer userId;

	@Column("is_tombstoned")
	public boolean isTombstoned;

	@Column("favorited")
	public int favorited;

	@Column("favorited_by_current_user")
	public boolean favoritedByCurrentUser;

	@Column("feed_category")
	public String feedCategory;

	@Column("header_text")
	public String headerText;

	@Column("content_text")
	public String contentText;
}
