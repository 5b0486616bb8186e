/*
 * Negative button of the rate prompt: it sets the prompt-to-rate lock, so shouldPromptRate returns
 * false from then on.
 */
package com.valvidor.lib.apps;

import android.content.Context;
import android.content.DialogInterface;

import com.valvidor.lib.AppPreferences;

final class RateLaterClickListener implements DialogInterface.OnClickListener {

    final Context context;

    RateLaterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPreferences.setPromptToRateLock(context, true);
    }
}
