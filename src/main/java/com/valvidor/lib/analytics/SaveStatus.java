/*
 * Enumerates three save outcomes: SHOWN, DISMISSED and SAVED.
 */
package com.valvidor.lib.analytics;

public enum SaveStatus {

	SHOWN,
	DISMISSED,
	SAVED,
}
