package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

/**
 * Data class holding information for ifttt action.
 */
public class Action {
	/**
	 * Filled by Gson from the JSON keys "name" and "id"; a key missing from the payload leaves the
	 * field null.
	 */
	@SerializedName("name")
	public String name;
	@SerializedName("id")
	public String id;
}
