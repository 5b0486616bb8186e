package com.valvidor.lib.analytics;

/**
 * Defines tap gestures that causes prompt to happen.
 */
public enum TapGesture {

	/**
	 * The constants carry no data beyond their name and order.
	 */
	HOLD,
	FAST_TAP
}
