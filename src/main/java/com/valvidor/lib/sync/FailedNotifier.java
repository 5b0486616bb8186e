package com.valvidor.lib.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.database.TriggerEvents;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.object.TriggerEvent;

import se.emilsjolander.sprinkles.CursorList;

/**
 * Shows, cancels and refreshes the single "recipe failed" notification; one fixed id means each
 * post replaces the previous one.
 */
public class FailedNotifier {
    private static final int NOTIFICATION_ID = 50927;

    /**
     * Posts a notification if any stored event failed to send at least five minutes ago.
     * Events that are still being retried are not counted.
     *
     * @param context
     */
    public static void showFailedNotification(Context context) {
        long now = System.currentTimeMillis();
        CursorList<TriggerEvent> events = TriggerEvents.getAllTriggerEvents();
        boolean shouldNotify = false;

        // Notifies if at least one event has a non-negative failure time five minutes (300000 ms)
        // or older; for example, a failure at now - 400000 counts, one at now - 100000 does not.
        for (TriggerEvent event : events) {
            if (event.lastFailedRetry == null) {
                continue;
            }

            // Events with negative lastFailedRetry time should be still being sent (retrying),
            // so don't count towards showing notification.
            long failedTime = Long.valueOf(event.lastFailedRetry);
            if (failedTime >= 0 && now - failedTime >= 300000L) {
                shouldNotify = true;
                break;
            }
        }

        if (!shouldNotify) {
            return;
        }

        // The count is all stored events, including in-flight and recent ones, not just those past
        // five minutes.
        String message = events.size() + context.getString(StringIds2.recipe_run_failed);
        String packageName = context.getPackageName();

        Intent intent = new Intent(getFromOutsideAction(context));
        intent.putExtra("com.valvidor.lib.CLEAR_FAILED_NOTIFICATION", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the extras are always the
        // current ones. Both the tap and the Retry action use this intent.
        PendingIntent clickIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Intent cancelIntent = new Intent("com.valvidor.lib.action.RECIPE_FAILED_CANCEL");
        PendingIntent cancelFailed = PendingIntent.getBroadcast(context, 0, cancelIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        int iconRes = context.getResources().getIdentifier("ic_stat_alert_warning", "drawable", packageName);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getString(StringIds2.app_name) + context.getString(StringIds2.recipe_failed))
                .setContentText(message)
                .setContentIntent(clickIntent)
                .addAction(DrawableIds.ic_menu_close, context.getString(StringIds2.cancel_all), cancelFailed)
                .addAction(DrawableIds.ic_notification_update, context.getString(StringIds2.retry), clickIntent)
                .setColor(context.getResources().getColor(ColorRes.color_primary))
                .setAutoCancel(true);

        // Show a large icon only for those pre-Lollipop devices
        if (!AppUtils.isLollipopOrLater()) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    context.getResources().getIdentifier("ic_launcher", "mipmap", packageName)));
        }

        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public static void cancelFailedNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public static void refreshFailedNotification(Context context) {
        int numEvents = TriggerEvents.getAllTriggerEvents().size();
        if (numEvents > 0) {
            showFailedNotification(context);
        } else {
            FailedNotifier.cancelFailedNotification(context);
        }
    }

    /**
     * Returns the launcher action for the Do app type, or null if the config cannot be read. Any
     * other app type throws.
     */
    private static String getFromOutsideAction(Context context) {
        String action;
        try {
            AppType appType = ConfigManager.getConfig(context).getActionType();
            switch (appType) {
                case DO_BUTTON:
                    action = "com.valvidor.dobutton.fromoutside";
                    break;
                case DO_NOTE:
                    action = "com.valvidor.donote.fromoutside";
                    break;
                case DO_CAMERA:
                    action = "com.valvidor.docamera.fromoutside";
                    break;
                default:
                    throw new IllegalStateException(appType + " is not supported");
            }
        } catch (ResponseException e) {
            action = null;
            e.printStackTrace();
        }

        return action;
    }
}
