package com.valvidor.lib.analytics;

/**
 * Defines actions taken on a prompt.
 */
public enum PromptAction {

	/**
	 * SELECTED sits where PromptResult has CONFIRMED, and otherwise the two enums match.
	 */
	SHOWN,
	DISMISSED,
	SELECTED
}
