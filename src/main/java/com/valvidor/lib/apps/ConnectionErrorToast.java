/*
 * Shows a short toast about a connection problem on the presenter's activity; FeedbackUserCallback
 * posts it through runOnUiThread when fetching the user fails.
 */
package com.valvidor.lib.apps;

import android.widget.Toast;

import com.valvidor.lib.StringIds2;

class ConnectionErrorToast implements Runnable {

    final FeedbackUserCallback callback;

    ConnectionErrorToast(FeedbackUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.presenter.activity, StringIds2.problem_connecting_to_ifttt, Toast.LENGTH_SHORT).show();
    }
}
