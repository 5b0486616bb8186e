/*
 * Pairs a suggested and a viewed event for recipes, widgets and hovering.
 */
package com.valvidor.lib.analytics;

/**
 * Defines suggestion events.
 */
public enum SuggestionEvent {

	RECIPE_SUGGESTED,
	RECIPE_VIEWED,
	WIDGET_SUGGESTED,
	WIDGET_VIEWED,
	HOVERING_SUGGESTED,
	HOVERING_VIEWED,
}
