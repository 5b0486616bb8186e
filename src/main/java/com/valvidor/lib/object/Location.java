/*
 * Stores a saved location region as a row in the location table, with coordinates and radius kept
 * as strings. The four constants are string labels for dwell, enter, exit and combined
 * enter-and-exit location events. toString lists every field except the local _id key.
 */
package com.valvidor.lib.object;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("location")
public class Location extends Model {

	public static final String DWELL_LOCATION = "LOCATION_DWELL";
	public static final String ENTER_LOCATION = "LOCATION_ENTER";
	public static final String EXIT_LOCATION = "LOCATION_EXIT";
	public static final String ENTER_OR_EXIT_LOCATION = "LOCATION_ENTER_AND_EXIT";

	@Column("_id")
	@AutoIncrement
	@Key
	public long _id;

	@Column("location_id")
	public String id;

	@Column("type")
	public String type;

	/**
	 * Latitude, longitude and radius are text, so callers must parse them before doing any
	 * arithmetic.
	 */
	@Column("latitude")
	public String latitude;

	@Column("longitude")
	public String longitude;

	@Column("radius")
	public String radius;

	@Column("region_type")
	public String region_type;

	@Column("address")
	public String address;

	@Column("description")
	public String description;

	@Override
	public String toString() {
		return "Location{" +
				"id='" + id + '\'' +
				", type='" + type + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", radius='" + radius + '\'' +
				", region_type='" + region_type + '\'' +
				", address='" + address + '\'' +
				", description='" + description + '\'' +
				'}';
	}
}
