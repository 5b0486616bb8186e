package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

public class CollectionSharedRecipe {
	/* unique recipe id */
	@SerializedName("id")
	public String id;
	/* ID of the user who created the recipe */
	@SerializedName("user_id")
	public String userId;
	/*  Username of the user who created the recipe */
	@SerializedName("username")
	public String username;
	/*  name given to the recipe */
	@SerializedName("name")
	public String name;
	/*  unique id of trigger channel */
	@SerializedName("trigger_channel_id")
	public String triggerChannelId;
	/*  verbiage of trigger */
	@SerializedName("trigger_verbiage")
	public String triggerVerbiage;
	/*  unique id of actions channel */
	@SerializedName("action_channel_id")
	public String actionChannelId;
	/*  verbiage of action */
	@SerializedName("action_verbiage")
	public String actionVerbiage;
	/**
	 * Boxed counts stay null when the JSON omits them, unlike the primitive booleans below, which
	 * default to false.
	 */
	@SerializedName("favorited")
	public Integer favorited;
	@SerializedName("used")
	public Integer used;
	/*  true if the user has favorited this recipe */
	@SerializedName("favorited_by_current_user")
	public boolean favoritedByCurrentUser;
	/* true if it is a featured recipe */
	@SerializedName("featured")
	public boolean featured;
	/* true if the recipe has been deleted */
	@SerializedName("is_tombstoned")
	public boolean isTombstoned;
	/* the timestamp for when the recipe was first created */
	@SerializedName("created_at")
	public String createdAt;
	/* the timestamp for when the recipe was updated */
	@SerializedName("updated_at")
	public String updatedAt;
}
