/*
 * Cancel button of the sign-out confirm dialog: it logs logout_canceled and cancels the dialog, so
 * no logout starts.
 */
package com.valvidor.lib.apps;

import android.content.DialogInterface;

import com.valvidor.lib.analytics.AnalyticsTracker;

class SignOutCancelListener implements DialogInterface.OnClickListener {

    final SettingsPresenter presenter;

    SignOutCancelListener(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsTracker.getInstance(presenter.activity).track("logout_canceled");
        dialog.cancel();
    }
}
