/*
 * Supplies the intents used when a notification is tapped. Both the general case and the
 * per-recipe case open ButtonActivity in a new task.
 */
package com.valvidor.dobutton.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valvidor.dobutton.ButtonActivity;
import com.valvidor.lib.sync.notification.RecipeNotifier;

public class AppPendingIntentFactory extends RecipeNotifier {

  public AppPendingIntentFactory(Context context) {
    super(context);
  }

  @Override
  protected PendingIntent createContentIntent(Context context) {
    Intent i = new Intent(context, ButtonActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent with request code 1 before
    // this freshly built one is created.
    return PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  @Override
  protected PendingIntent createRecipeIntent(Context context, String recipeId) {
    Intent i = new Intent(context, ButtonActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    return PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_CANCEL_CURRENT);
  }
}
