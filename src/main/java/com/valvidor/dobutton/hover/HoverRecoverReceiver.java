/*
 * On any broadcast it is registered for, restarts HoverService through startWithSavedRecipes using
 * the receiving context.
 */
package com.valvidor.dobutton.hover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HoverRecoverReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        HoverService.startWithSavedRecipes(context);
    }
}
