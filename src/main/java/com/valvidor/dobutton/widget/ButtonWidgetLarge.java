/*
 * Home-screen widget whose recipe slots each get a broadcast PendingIntent aimed back at this
 * class with ACTION_SEND_DO_BUTTON. onReceive intercepts that action and passes every other action
 * to the base widget. Handling a press shows the loading state, sends the event under a fresh
 * session id and records analytics. Login, empty-slot and icon taps open ButtonActivity instead.
 */
package com.valvidor.dobutton.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.valvidor.dobutton.ButtonActivity;
import com.valvidor.dobutton.R;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.ShareSource;
import com.valvidor.lib.apps.SessionTracker;
import com.valvidor.lib.dolib.widget.AbsDoWidgetLarge;
import com.valvidor.lib.dolib.widget.LoadState;
import com.valvidor.lib.dolib.widget.PersonalRecipeLoader;
import com.valvidor.lib.sync.SyncManager;

/**
 * Provides all of the functionality for the Do Button large App Widget.
 * The associated Intent should be sent from {@link ButtonWidgetLarge#createRecipePendingIntent(android.content.Context, int, String, int)}
 */
public class ButtonWidgetLarge extends AbsDoWidgetLarge {
    /**
     * Built from the base class name; any intent with this action that reaches onReceive is
     * treated as a recipe press.
     */
    public static final String ACTION_SEND_DO_BUTTON = AbsDoWidgetLarge.class.getName() + ".ACTION_SEND_DO_BUTTON";

    /**
     * Shared by every instance and handed to the base class to load the recipes.
     */
    private static final PersonalRecipeLoader RECIPE_PROVIDER = new PersonalRecipeLister();

    public ButtonWidgetLarge() {
        super(R.drawable.ic_widget_button_icon_small, R.drawable.ic_widget_button_icon, RECIPE_PROVIDER);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SEND_DO_BUTTON.equals(intent.getAction())) {
            handleSendDoButton(context, intent);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    protected PendingIntent createLoginPendingIntent(final Context context, final int appWidgetId) {
        final Intent intent = new Intent(context, ButtonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code is the widget id, so each widget gets its own PendingIntent;
        // FLAG_CANCEL_CURRENT replaces a matching earlier one.
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    protected PendingIntent createRecipePendingIntent(Context context, int appWidgetId, String recipeId, int position) {
        final Intent intent = new Intent(context, ButtonWidgetLarge.class);
        intent.setAction(ACTION_SEND_DO_BUTTON);
        intent.putExtra("EXTRA_APP_WIDGET_ID", appWidgetId);
        intent.putExtra("EXTRA_RECIPE_ID", recipeId);
        // Request code is the slot position. Extras do not make PendingIntents distinct, so
        // without it all slots would match one intent, and FLAG_CANCEL_CURRENT would cancel the
        // earlier slots.
        return PendingIntent.getBroadcast(context, position, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    protected PendingIntent createEmptyPendingIntent(Context context, int appWidgetId, int position) {
        final Intent intent = new Intent(context, ButtonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_ADD_RECIPE", true);
        intent.putExtra("EXTRA_APP_WIDGET_ID", appWidgetId);
        return PendingIntent.getActivity(context, position, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    protected PendingIntent createIconPendingIntent(Context context, int appWidgetId) {
        final Intent intent = new Intent(context, ButtonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_SHOW_OVERLAY", true);
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void handleSendDoButton(Context context, Intent intent) {
        // A missing widget id becomes -1, and a missing recipe id is passed on as null.
        final int appWidgetId = intent.getIntExtra("EXTRA_APP_WIDGET_ID", -1);
        final String recipeId = intent.getStringExtra("EXTRA_RECIPE_ID");

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Widget options exist only from Jelly Bean on; older releases get null.
        final Bundle options = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? appWidgetManager.getAppWidgetOptions(appWidgetId) : null;
        // The loading state is shown before the event is sent.
        updateWidget(context, appWidgetManager, appWidgetId, options, LoadState.LOADING, recipeId);

        // One session id ties the sync event and the press analytics together.
        String sessionId = SessionTracker.getInstance().newSessionId();
        SyncManager.getInstance(context).sendButtonEvent(recipeId, sessionId,
                "BUTTON_WIDGET");
        AnalyticsTracker.getInstance(context).track("active_user");
        AnalyticsTracker.getInstance(context).trackPressEvent("do_pressed", ShareSource.WIDGET, recipeId, sessionId);
    }
}
