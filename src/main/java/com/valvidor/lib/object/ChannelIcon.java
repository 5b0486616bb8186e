/*
 * Stores one icon URL per row in the channel_icon table, keyed by an auto-increment _id that the
 * database assigns.
 */
package com.valvidor.lib.object;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("channel_icon")
public class ChannelIcon extends Model {
	@Column("_id")
	@AutoIncrement
	@Key
	public long _id;

	@Column("icon_url")
	public String url;
}
