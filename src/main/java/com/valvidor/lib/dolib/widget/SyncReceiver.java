/*
 * Relays a sync broadcast: it sends ACTION_WIDGET_SYNC explicitly to each large widget class for
 * the current app type, then an implicit ACTION_BUTTON_HOVERING_SYNC broadcast, both with the
 * status, recipe id and source extras copied over. If a widget class can't be loaded, the stack
 * trace is printed and no broadcast is sent, the hovering one included.
 */
package com.valvidor.lib.dolib.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;

public class SyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent syncIntent) {
        final AppType appType = AccountManager2.getInstance(context).getAppType();
        try {
            Class<?>[] widgetClasses = AbsDoWidgetLarge.getWidgetClasses(appType);
            for (Class<?> widgetClass : widgetClasses) {
                Intent intent = new Intent(context, widgetClass);
                intent.setAction(AbsDoWidgetLarge.ACTION_WIDGET_SYNC);
                copySyncExtras(syncIntent, intent);
                context.sendBroadcast(intent);
            }

            Intent hoveringSyncIntent = new Intent("ACTION_BUTTON_HOVERING_SYNC");
            copySyncExtras(syncIntent, hoveringSyncIntent);
            context.sendBroadcast(hoveringSyncIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void copySyncExtras(Intent src, Intent dest) {
        // A missing status is passed on as -1, which AbsDoWidgetLarge rejects by throwing for
        // button-widget sync broadcasts.
        dest.putExtra("EXTRA_SYNC_STATUS", src.getIntExtra("EXTRA_SYNC_STATUS", -1));
        dest.putExtra("EXTRA_RECIPE_ID", src.getStringExtra("EXTRA_RECIPE_ID"));
        dest.putExtra("EXTRA_SOURCE", src.getStringExtra("EXTRA_SOURCE"));
    }
}
