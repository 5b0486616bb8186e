/*
 * Confirm button of the sign-out dialog: it calls onStart, then starts the logout with
 * SignOutCallback, which ends the flow with onFinish. actions must not be null, since onStart is
 * called on it directly.
 */
package com.valvidor.lib.apps;

import android.content.DialogInterface;

import com.valvidor.lib.AccountManager2;

class SignOutClickListener implements DialogInterface.OnClickListener {

    final SettingsPresenter presenter;
    final SettingsActions actions;

    SignOutClickListener(SettingsPresenter presenter, SettingsActions actions) {
        this.presenter = presenter;
        this.actions = actions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        actions.onStart();
        AccountManager2.getInstance(presenter.activity).logout(true, new SignOutCallback(this));
    }
}
