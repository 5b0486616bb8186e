/*
 * Handles the user fetch started by SettingsPresenter.showFeedback. On success it opens a
 * FeedbackFragment with the user's login as an argument; on failure it shows the connection error
 * toast on the UI thread.
 */
package com.valvidor.lib.apps;

import android.app.FragmentManager;
import android.os.Bundle;

import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ApiResponse;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.fragment.FeedbackFragment;
import com.valvidor.lib.object.User;

class FeedbackUserCallback implements ResultListener<User> {

    final SettingsPresenter presenter;
    final FragmentManager manager;

    FeedbackUserCallback(SettingsPresenter presenter, FragmentManager manager) {
        this.presenter = presenter;
        this.manager = manager;
    }

    @Override
    public void onSuccess(ApiResponse result, User user) {
        final FeedbackFragment f = new FeedbackFragment();
        final Bundle params = new Bundle();
        params.putString("ARG_USER_LOGIN", user.login);
        f.setArguments(params);
        f.show(manager, null);
    }

    @Override
    public void onFailure(ApiException reason) {
        // Posted through runOnUiThread so the toast is shown on the UI thread, whatever thread
        // reports the failure.
        presenter.activity.runOnUiThread(new ConnectionErrorToast(this));
    }
}
