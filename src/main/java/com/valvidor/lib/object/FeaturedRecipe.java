/*
 * Gson-mapped model of one shared recipe, pairing a trigger channel with an action channel, plus
 * author, timestamps and usage and favorite counts.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

public class FeaturedRecipe {

	@SerializedName("id") public String id;
	@SerializedName("name") public String name;
	@SerializedName("username") public String username;
	@SerializedName("featured") public boolean featured;
	@SerializedName("created_at") public String createdAt;
	@SerializedName("updated_at") public String updatedAt;
	/**
	 * Boxed Integer, so a missing or null key leaves this null rather than zero.
	 */
	@SerializedName("used") public Integer used;
	@SerializedName("trigger_channel_id") public String triggerChannelId;
	@SerializedName("trigger_channel_verbiage") public String triggerChannelVerbiage;
	@SerializedName("action_channel_id") public String actionChannelId;
	@SerializedName("action_channel_verbiage") public String actionChannelVerbiage;
	@SerializedName("user_id") public Integer userId;
	/**
	 * Primitive booleans here default to false when their key is absent.
	 */
	@SerializedName("is_tombstoned") public boolean isTombstoned;
	@SerializedName("favorited_by_current_user") public boolean favoritedByCurrentUser;
	@SerializedName("favorited") public Integer favorited;
}
