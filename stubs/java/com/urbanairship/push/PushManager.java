/*
 * Stand-in for the Urban Airship push SDK (a push service that can't be had here). With no push
 * server, the channel id is made on this device once and kept in its preferences, and the host
 * delivers a push (deliverPush) as the service would: the app's notification factory builds the
 * notification and it is shown, when user notifications are on.
 */
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;

public class PushManager {
    private final Context context;
    private final String channelId;
    private boolean userNotificationsEnabled;
    private NotificationFactory notificationFactory;

    public PushManager(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences preferences = this.context.getSharedPreferences("com.urbanairship.push", Context.MODE_PRIVATE);
        String id = preferences.getString("channel_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("channel_id", id).apply();
        }
        this.channelId = id;
    }

    public synchronized void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public synchronized void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }

    public String getChannelId() {
        // Never null here, unlike Urban Airship, which gives null until the channel has been
        // registered with its server.
        return channelId;
    }

    /**
     * Delivers a push: the notification factory picks its id and builds it, and it is shown unless
     * user notifications are off, no factory is set or the factory builds none.
     */
    public synchronized void deliverPush(PushMessage message) {
        if (!userNotificationsEnabled || notificationFactory == null) {
            return;
        }
        int id = notificationFactory.getNextId(message);
        Notification notification = notificationFactory.createNotification(message, id);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id, notification);
        }
    }
}
