package com.valvidor.lib;

/**
 * Listener for the result of a logout
 * 
 */
public interface LogoutListener {

	/**
	 * Called once logout has fully finished.
	 */
	public void onSuccess();
	
	/**
	 * Called when the server logout request fails.
	 */
	public void onFailure();
}
