/*
 * Handles the server's reply to AccountManager2.logout. On success it hands off to performLogout
 * to clear local account data; on failure it shows a short toast and notifies the listener.
 */
package com.valvidor.lib;

import android.widget.Toast;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;

class LogoutCallback implements ResultListener<Void>{
	
	final AccountManager2 accountManager;
	/**
	 * Carries the shouldResetAppData value from logout and is passed on as that flag.
	 */
	final boolean notifyOnFinish;
	final LogoutListener listener;
	
	LogoutCallback(AccountManager2 accountManager, boolean notifyOnFinish, LogoutListener listener){
		this.accountManager = accountManager;
		this.notifyOnFinish = notifyOnFinish;
		this.listener = listener;
	}

	@Override
	public void onSuccess(ApiResponse response, Void result) {
		AccountManager2.performLogout(this.accountManager.context, this.notifyOnFinish, this.listener);
	}

	@Override
	public void onFailure(ApiException exception) {
		Toast.makeText(this.accountManager.context, StringIds2.logout_failed, Toast.LENGTH_SHORT).show();
		// The listener may be null, as when isSignedIn calls logout.
		if (this.listener != null){
			this.listener.onFailure();
		}
	}
}
