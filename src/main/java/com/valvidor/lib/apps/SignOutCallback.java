/*
 * Result of the sign-out logout. On success it logs logout_success, reports signed out and
 * finished, then closes the activity; on failure it only reports finished, so both paths end with
 * onFinish.
 */
package com.valvidor.lib.apps;

import com.valvidor.lib.LogoutListener;
import com.valvidor.lib.analytics.AnalyticsTracker;

class SignOutCallback implements LogoutListener {

    final SignOutClickListener clickListener;

    SignOutCallback(SignOutClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onSuccess() {
        AnalyticsTracker.getInstance(clickListener.presenter.activity).track("logout_success");
        clickListener.actions.onSignedOut();
        clickListener.actions.onFinish();
        clickListener.presenter.activity.finish();
    }

    @Override
    public void onFailure() {
        clickListener.actions.onFinish();
    }
}
