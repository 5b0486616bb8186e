package com.valvidor.lib.apps;

/**
 * Receives the one message chosen for display.
 */
public interface ValidationCallbacks {

	/**
	 * UserValidation callback.
	 * @param message Error message to display to the user as a result of validation.
	 */
	void onValidated(String message);
}
