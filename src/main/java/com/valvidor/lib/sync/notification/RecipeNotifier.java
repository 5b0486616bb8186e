/*
 * Builds Android notifications from Urban Airship push messages. An alert with a "use_recipe" url
 * gives a new-recipe notification. A "recipe_failed/<id>" url for a locally stored recipe gives a
 * failure notification. Otherwise an "update_recipes" key requests a sync, and null is returned in
 * place of a notification. Subclasses supply the PendingIntents opened on tap, and getNextId gives
 * every type id "0" message the same notification id.
 */
package com.valvidor.lib.sync.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.sync.SyncManager;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RecipeNotifier extends NotificationFactory {

  public RecipeNotifier(Context context) {
    super(context);
  }

  @Override
  public final int getNextId(PushMessage message) {
    // Messages with type id "0" always reuse the same notification id.
    return (message.getPushBundle().containsKey("type_id") && message.getPushBundle().get("type_id").equals("0")) ? 100 : newNotificationId();
  }

  private int newNotificationId() {
    // Keeps the time-based id in int range: the remainder of the millisecond clock by
    // Integer.MAX_VALUE is below 2^31 - 1, so the cast cannot overflow; e.g. 4294967300 gives 6.
    return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
  }

  @Override
  public final Notification createNotification(PushMessage message, int notificationId) {
    Notification notification = null;
    Context context = getContext();

    Bundle extras = message.getPushBundle();
    String url = message.getPushBundle().getString("url");
    if (extras.containsKey("com.urbanairship.push.ALERT") && url != null && url.contains("use_recipe")) {
      // recipeId is null when the url contains "use_recipe" but no "use_recipe/" followed by
      // digits, and createRecipeIntent then receives null.
      notification = buildNewRecipeNotification(context, extras.getString("com.urbanairship.push.ALERT"), extractRecipeId(url, "use_recipe"));
    }
    else {
      // A null url yields a null id here, so such messages fall through to the update_recipes
      // check.
      String failedId = extractRecipeId(url, "recipe_failed");
      if (failedId != null) {
        notification = buildFailureNotification(context, failedId);
      }
      else {
        // Reached only when the new-recipe case did not apply and the url had no recipe_failed id.
        if (message.getPushBundle().containsKey("update_recipes")) {
          SyncManager.getInstance(context).requestSync();
        }
      }
    }
    return notification;
  }

  private Notification buildFailureNotification(Context context, String recipeId) {
    PersonalRecipe personalRecipe = PersonalRecipeDao.getRecipe(recipeId);
    // A failure id with no stored recipe produces no notification.
    if (personalRecipe == null) {
      return null;
    }

    PendingIntent contentIntent = createContentIntent(context);
    String content = context.getString(StringIds2.push_notification_failed_content, personalRecipe.name);
    Resources res = context.getResources();
    // getIdentifier returns 0 when the app package has no drawable of that name.
    int icResId = res.getIdentifier("ic_stat_alert_warning", "drawable", context.getPackageName());

    // Auto-cancel removes the notification when tapped; the vibrate pattern waits 0 ms and then
    // vibrates for 150 ms.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(
        context.getString(StringIds2.recipe_failed))
        .setContentText(content)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(contentIntent)
        .setSmallIcon(icResId)
        .setColor(context.getResources().getColor(ColorRes.color_primary))
        .setAutoCancel(true)
        .setVibrate(new long[] { 0, 150 });

    // The launcher icon is set as large icon only when AppUtils.isLollipopOrLater is false.
    if (!AppUtils.isLollipopOrLater()) {
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
          res.getIdentifier("ic_launcher", "mipmap", context.getPackageName())));
    }
    return builder.build();
  }

  private Notification buildNewRecipeNotification(Context context, String content, String recipeId) {
    Resources res = context.getResources();
    int icResId = res.getIdentifier("ic_stat_alert_warning", "drawable", context.getPackageName());
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(
        context.getString(StringIds2.push_notification_new_recipe_added))
        .setContentText(content)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(createRecipeIntent(context, recipeId))
        .setColor(context.getResources().getColor(ColorRes.color_primary))
        .setSmallIcon(icResId)
        .setAutoCancel(true)
        .setVibrate(new long[] { 0, 150 });

    if (!AppUtils.isLollipopOrLater()) {
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
          res.getIdentifier("ic_launcher", "mipmap", context.getPackageName())));
    }
    return builder.build();
  }

  // Returns the last numeric id that follows "<keyword>/" in the url.
  private String extractRecipeId(String url, String keyword) {
    String recipeId = null;
    if (url != null) {
      Pattern pattern = Pattern.compile(keyword + "/([0-9]+)");
      Matcher matcher = pattern.matcher(url);
      // Every match overwrites the previous one, so "x/use_recipe/12/y/use_recipe/345" gives
      // "345"; the keyword becomes part of the regex as it stands.
      while (matcher.find()) {
        recipeId = matcher.group(1);
      }
    }
    return recipeId;
  }

  /**
   * Intent opened from a failure notification.
   */
  protected abstract PendingIntent createContentIntent(Context context);
  /**
   * Intent opened from a new-recipe notification; recipeId may be null here.
   */
  protected abstract PendingIntent createRecipeIntent(Context context, String recipeId);
}
