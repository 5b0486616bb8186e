package com.valvidor.lib.analytics;

/**
 * Defines different type of prompts.
 */
public enum ShareSource {

	/**
	 * Only the enum's ordinal and name carry meaning here, so reordering or renaming constants can
	 * change anything that stores them.
	 */
	NONE,
	WIDGET,
	HOVER,
	SHARE_INTENT
}
