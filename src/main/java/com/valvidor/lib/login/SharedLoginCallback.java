/*
 * Finishes login once the user profile arrives. It selects the account and activates it in the
 * shared login accounts for the configured app type and login source. It then either stores the
 * user and requests the first sync, or, when the presenter allows shared login, clears the
 * selection and finishes the activity.
 */
package com.valvidor.lib.login;

import android.content.Context;
import android.util.Log;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.ElapsedTimer;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.object.User;
import com.valvidor.lib.sharedlogin.SharedLoginAccounts;
import com.valvidor.lib.sync.SyncManager;

class SharedLoginCallback implements ResultListener<User> {
  final String loginSource;
  final Context context;
  final LoginView2 presenter;

  SharedLoginCallback(LoginView2 presenter,Context context, String loginSource) {
    this.presenter = presenter;
    this.context = context;
    this.loginSource = loginSource;
  }

  @Override public void onSuccess(ApiResponse response, User user) {
    AppPreferences.setSelectedAccount(context, user.login);
    try {
      AppType appType = ConfigManager.getConfig(context).getActionType();
      SharedLoginAccounts.activateAccount(context, SharedLoginAccounts.createAccount(user.login),
          loginSource, appType);
    } catch (ResponseException e) {
      e.printStackTrace();
    }
    if (!presenter.allowSharedLogin) {
      AppPreferences.setUser(context, user);
      // Logs the time since the elapsed timer last started, then restarts the timer.
      Log.d(getClass().getSimpleName(), "Login finished, took " + ElapsedTimer.getElapsed() + " ms");
      ElapsedTimer.start();
      SyncManager.getInstance(context).requestFirstTimeSync();
    } else {
      // The cast makes the null call resolve to the String overload.
      AppPreferences.setSelectedAccount(context, (String)null);
      presenter.activity.finish();
    }
  }

  @Override public void onFailure(ApiException error) {
    presenter.showConnectionError();
  }
}
