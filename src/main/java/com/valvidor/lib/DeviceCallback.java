/*
 * Gets the result of the device deletion that AccountManager2.logout sends. Success is ignored and
 * failure is only logged; the user logout request is sent separately.
 */
package com.valvidor.lib;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.logging.Logger;

class DeviceCallback implements ResultListener<Void> {

	final AccountManager2 accountManager;
	
	DeviceCallback(AccountManager2 accountManager){
		this.accountManager = accountManager;
	}

	@Override
	public void onSuccess(ApiResponse response, Void result) {
	}

	@Override
	public void onFailure(ApiException exception) {
		Logger.logException(exception);
	}
}
