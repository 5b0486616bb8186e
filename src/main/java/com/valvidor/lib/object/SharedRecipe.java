/*
 * Describes a shared recipe that is both read from JSON by Gson and stored as a row of the
 * Sprinkles table shared_recipe. Each field's @SerializedName gives its JSON key and its @Column
 * gives its database column, so one instance can be parsed from a response and then saved locally.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("shared_recipe")
public class SharedRecipe extends Model{

    /**
     * Local auto-incremented primary key, separate from the server id below, which is stored in
     * shared_recipe_id.
     */
    @Key
    @AutoIncrement
    @Column("_id")
    public long _id;

    @Column("shared_recipe_id")
    @SerializedName("id")
    public String id;

    @Column("name")
    @SerializedName("name")
    public String name;

    @Column("user_id")
    @SerializedName("user_id")
    public String userId;

    @Column("username")
    @SerializedName("username")
    public String username;

    @Column("created_at")
    @SerializedName("created_at")
    public String createdAt;

    @Column("updated_at")
    @SerializedName("updated_at")
    public String updatedAt;

    @Column("is_featured")
    @SerializedName("is_featured")
    public boolean isFeatured;

    /**
     * The JSON key favorited_by_current_user and the column favorite_by_current_user differ, so a
     * change to either name must leave the other as it is.
     */
    @Column("favorite_by_current_user")
    @SerializedName("favorited_by_current_user")
    public boolean favoritedByCurrentUser;

    @Column("directions")
    @SerializedName("directions")
    public String directions;

    @Column("trigger_channel_id")
    @SerializedName("trigger_channel_id")
    public String triggerChannelId;

    @Column("trigger_id")
    @SerializedName("trigger_id")
    public String triggerId;

    @Column("trigger_verbiage")
    @SerializedName("trigger_verbiage")
    public String triggerVerbiage;

    @Column("action_channel_id")
    @SerializedName("action_channel_id")
    public String actionChannelId;

    @Column("action_id")
    @SerializedName("action_id")
    public String actionId;

    @Column("action_verbiage")
    @SerializedName("action_verbiage")
    public String actionVerbiage;

    /**
     * These two are ints, not booleans like the flags above.
     */
    @Column("favorited")
    @SerializedName("favorited")
    public int favorited;

    @Column("used")
    @SerializedName("used")
    public int used;

    @Column("is_tombstoned")
    @SerializedName("is_tombstoned")
    public boolean isTombstoned;

    @Override
    public String toString() {
        // Prints only the server id, not the local _id.
        return SharedRecipe.class.getSimpleName() + " with id " + id;
    }
}
