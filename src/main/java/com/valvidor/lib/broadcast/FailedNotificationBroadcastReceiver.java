/*
 * Handles one cancel broadcast by removing the failed-recipe notification, then deleting every
 * stored trigger event.
 */
package com.valvidor.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.sync.FailedNotifier;

public class FailedNotificationBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored and nothing is cleared.
		if (intent.getAction().equals("com.valvidor.lib.action.RECIPE_FAILED_CANCEL")) {
			FailedNotifier.cancelFailedNotification(context);
			// Runs only after the notification is cancelled.
			TriggerEvents.deleteAllTriggerEvents();
		}
	}
}
