/*
 * Describes a channel that Gson fills from JSON and Sprinkles stores as a row in the channel
 * table, with JSON names mostly matching column names. The local auto-increment _id is the table
 * key, while the server id, stored as channel_id, drives equality, hashing and toString. The
 * triggers and actions lists come only from JSON, and the table keeps the separate actions_string
 * and triggers_string columns instead.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("channel")
public class Channel extends Model implements Serializable {
	/**
	 * Local row key that the database assigns on insert; it plays no part in equals or hashCode.
	 */
	@Column("_id")
	@AutoIncrement
	@Key
	public long _id;

	@SerializedName("id")
	@Column("channel_id")
	public String id;

	@SerializedName("name")
	@Column("name")
	public String name;

	@SerializedName("description")
	@Column("description")
	public String description;

	@SerializedName("variant_image_url")
	@Column("variant_image_url")
	public String variantImageUrl;

	@SerializedName("lrg_variant_image_url")
	@Column("lrg_variant_image_url")
	public String largeVariantImageUrl;

	@SerializedName("image_url")
	@Column("image_url")
	public String imageUrl;


	@SerializedName("lrg_image_url")
	@Column("lrg_image_url")
	public String largeImageUrl;

	@SerializedName("brand_color")
	@Column("brand_color")
	public String brandColor;

	@SerializedName("trigger_count")
	@Column("trigger_count")
	public int triggerCount;

	@SerializedName("action_count")
	@Column("action_count")
	public int actionCount;

	@SerializedName("is_hidden")
	@Column("is_hidden")
	public boolean isHidden;

	@SerializedName("activated")
	@Column("activated")
	public boolean activated;

	@SerializedName("created_at")
	@Column("created_at")
	public String createdAt;

	@SerializedName("updated_at")
	@Column("updated_at")
	public String updatedAt;

	/**
	 * This list has no column, so it is not filled when a channel is read back from the table.
	 */
	@SerializedName("triggers")
	public List<Trigger> triggers;

	@SerializedName("actions")
	public List<Action> actions;

	@Column("actions_string")
	@SerializedName("actions_string")
	public String actionsString;

	@Column("triggers_string")
	@SerializedName("triggers_string")
	public String triggersString;

	/**
	 * Two channels are equal when their server ids match, whatever their other fields hold;
	 * hashCode uses the same id, so sets and maps agree with equals.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Channel && id.equals(((Channel) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return name + " " + id;
	}
}
