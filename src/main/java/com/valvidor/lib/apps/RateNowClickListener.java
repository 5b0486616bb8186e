/*
 * Positive button of the rate prompt: it opens the store page with the market intent and then sets
 * the lock, so shouldPromptRate does not prompt again.
 */
package com.valvidor.lib.apps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvidor.lib.AppPreferences;

final class RateNowClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final Intent marketIntent;

    RateNowClickListener(Context context, Intent marketIntent) {
        this.context = context;
        this.marketIntent = marketIntent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(marketIntent);
        AppPreferences.setPromptToRateLock(context, true);
    }
}
