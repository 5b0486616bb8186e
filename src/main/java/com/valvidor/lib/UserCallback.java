/*
 * Finishes the user fetch that isSignedIn starts when no user is stored. A fetched user is saved
 * to preferences so later getUser calls return it, and failures are dropped.
 */
package com.valvidor.lib;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.User;

/**
 * Stores the user fetched from the server
 */
class UserCallback implements ResultListener<User>{
	
	final AccountManager2 accountManager;
	
	UserCallback(AccountManager2 accountManager){
		this.accountManager = accountManager;
	}

	@Override
	public void onSuccess(ApiResponse response, User result) {
		AppPreferences.setUser(this.accountManager.context, result);
	}

	@Override
	public void onFailure(ApiException exception) {
	}

}
