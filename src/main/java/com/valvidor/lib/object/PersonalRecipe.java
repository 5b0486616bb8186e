package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

/**
 * Data class holding information for personal ifttt recipe.
 */
@Table("personal_recipe")
public class PersonalRecipe extends Model {
	/**
	 * Local row key, separate from the recipe id in the id column.
	 */
	@Column("_id")
	@AutoIncrement
	@Key
	public long _id;

	/* recipe ID */
	@SerializedName("id")
	@Column("id")
	public String id;
	/* the name of the recipe */
	@SerializedName("name")
	@Column("name")
	public String name;
	/* boolean flag indicating if the recipe is currently enabled */
	@SerializedName("enabled")
	@Column("enabled")
	public boolean enabled;
	/* the recipe's trigger channel ID */
	@SerializedName("trigger_channel_id")
	@Column("trigger_channel_id")
	public String triggerChannelId;
	/* the recipe's trigger ID */
	@SerializedName("trigger_id")
	@Column("trigger_id")
	public String triggerId;
	/* the name of the recipe's trigger */
	@SerializedName("trigger_verbiage")
	@Column("trigger_verbiage")
	public String triggerVerbiage;
	/* the recipe's action channel ID */
	@SerializedName("action_channel_id")
	@Column("action_channel_id")
	public String actionChannelId;
	/* the recipe's action ID */
	@SerializedName("action_id")
	@Column("action_id")
	public String actionId;
	/* the name of the recipe's action */
	@SerializedName("action_verbiage")
	@Column("action_verbiage")
	public String actionVerbiage;
	/* boolean flag indicating if the recipe has been deleted (tombstoned) */
	@SerializedName("is_tombstoned")
	@Column("is_tombstoned")
	public boolean isTombstoned;
	/* the recipe owner's username */
	@SerializedName("username")
	@Column("username")
	public String username;
	/* number of times the recipe has been triggered */
	@SerializedName("triggered_count")
	@Column("trigger_count")
	public Integer triggeredCount;
	/* the time the recipe was last triggered */
	@SerializedName("last_triggered_at")
	@Column("last_triggered_at")
	public String lastTriggeredAt;
	/* boolean indicating whether Push Notifications are enabled */
	@SerializedName("push_enabled")
	@Column("push_enabled")
	public boolean pushEnabled;
	/* the recipe's shared recipe ID */
	@SerializedName("shared_recipe_id")
	@Column("shared_recipe_id")
	public String sharedRecipeId;
	/* the recipe's shared recipe name */
	@SerializedName("shared_recipe_name")
	@Column("shared_recipe_name")
	public String sharedRecipeName;
	/* timestamp of the recipes creation */
	@SerializedName("created_at")
	@Column("created_at")
	public String createdAt;
	/* timestamp of the recipes last update */
	@SerializedName("updated_at")
	@Column("updated_at")
	public String updatedAt;
	/* sort position */
	@SerializedName("sort")
	@Column("sort")
	public int sort;

	/**
	 * Parsed object only; it has no column, so it is gone after loading from the database.
	 */
	@SerializedName("trigger_fields")
	public TriggerFields triggerFields;

	/**
	 * Stored form of the trigger fields; it is not filled from JSON and must be set separately.
	 */
	@Column("trigger_fields")
	public String triggerFieldsString;

	/**
	 * Two copies of a recipe are equal only if id and updatedAt both match, so an edited recipe
	 * compares unequal to its old copy.
	 */
	@Override
	public boolean equals(Object o) {
		// Throws NullPointerException when this object's id or updatedAt is null.
		return this == o || (o instanceof PersonalRecipe && this.id.equals(((PersonalRecipe) o).id) && this.updatedAt.equals(((PersonalRecipe) o).updatedAt));
	}

	@Override
	public int hashCode() {
		// Hashes id alone, which agrees with equals, since equal recipes share an id.
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "PersonalRecipe{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", enabled=" + enabled +
				", triggerChannelId='" + triggerChannelId + '\'' +
				", triggerId='" + triggerId + '\'' +
				", triggerVerbiage='" + triggerVerbiage + '\'' +
				", actionChannelId='" + actionChannelId + '\'' +
				", actionId='" + actionId + '\'' +
				", actionVerbiage='" + actionVerbiage + '\'' +
				", isTombstoned=" + isTombstoned +
				", username='" + username + '\'' +
				", triggeredCount=" + triggeredCount +
				", lastTriggeredAt='" + lastTriggeredAt + '\'' +
				", pushEnabled=" + pushEnabled +
				", sharedRecipeId='" + sharedRecipeId + '\'' +
				", sharedRecipeName='" + sharedRecipeName + '\'' +
				", createdAt='" + createdAt + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				", trigger_fields='" + triggerFieldsString + '\'' +
				'}';
	}

	/**
	 * Only the region field is mapped; other trigger fields in the JSON are ignored.
	 */
	public static class TriggerFields {

		@SerializedName("region")
		public Region region;

		/**
		 * Region information of a recipe's trigger fields.
		 */
		public static class Region {
			/**
			 * Coordinates and radius stay strings, matching the text columns of Location.
			 */
			@SerializedName("type")
			public String type;
			@SerializedName("id")
			public String id;
			@SerializedName("lat")
			public String latitude;
			@SerializedName("lng")
			public String longitude;
			@SerializedName("radius")
			public String radius;
			@SerializedName("address")
			public String address;
			@SerializedName("description")
			public String description;
		}
	}
}
