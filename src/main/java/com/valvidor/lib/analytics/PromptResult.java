package com.valvidor.lib.analytics;

/**
 * Defines events of a prompt.
 */
public enum PromptResult {

	/**
	 * These values share names with PromptAction but are a separate type, so the two cannot be
	 * mixed without converting.
	 */
	SHOWN,
	DISMISSED,
	CONFIRMED,
}
