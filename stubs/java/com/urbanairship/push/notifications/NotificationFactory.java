/*
 * Stand-in for the Urban Airship push SDK (a push service that can't be had here): the base of the
 * factory that turns a push into the notification shown for it (see PushManager.deliverPush).
 */
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

public abstract class NotificationFactory {
    private final Context context;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** @return the id to show the notification under. */
    public abstract int getNextId(PushMessage message);

    /** @return the notification to show, or null to show none. */
    public abstract Notification createNotification(PushMessage message, int notificationId);
}
