package com.valvidor.lib.analytics;

/**
 * Defines different entry points to create recipe.
 */
public enum EntryPoint {

	/**
	 * Renaming a constant changes its name() string wherever that string is used.
	 */
	SEARCH,
	COLLECTION,
	RECOMMENDED,
	CHANNEL,
	CREATE
}
