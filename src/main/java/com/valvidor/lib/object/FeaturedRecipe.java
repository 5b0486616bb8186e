package com.valvidor.lib.object;

import com.google.a.a.c;

public class FeaturedRecipe {

	@c(a = "id") public String id;
	@c(a = "name") public String name;
	@c(a = "username") public String username;
	@c(a = "featured") public boolean featured;
	@c(a = "created_at") public String createdAt;
	@c(a = "updated_at") public String updatedAt;
	/**
	 * Unlike the int columns in FeaturedRecipeDb, used and favorited are Integer here and may be
	 * null, so unboxing them into those columns throws.
	 */
	@c(a = "used") public Integer used;
	@c(a = "trigger_channel_id") public String triggerChannelId;
	@c(a = "trigger_channel_verbiage") public String triggerChannelVerbiage;
	@c(a = "action_channel_id") public String actionChannelId;
	@c(a = "action_channel_verbiage") public String actionChannelVerbiage;
	/**
	 * userId stays Integer on both sides, so null carries over.
	 */
	@c(a = "user_id") public Integer userId;
	@c(a = "is_tombstoned") public boolean isTombstoned;
	@c(a = "favorited_by_current_user") public boolean favoritedByCurrentUser;
	@c(a = "favorited") public Integer favorited;
}
