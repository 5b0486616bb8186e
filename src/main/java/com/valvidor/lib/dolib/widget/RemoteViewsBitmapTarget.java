/*
 * Puts a loaded bitmap into the large widget's recipe button image and pushes the views to one
 * widget instance.
 */
package com.valvidor.lib.dolib.widget;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.valvidor.lib.dolib.ResourceIds;

/**
 * BitmapTarget used to update widget UI.
 */
class RemoteViewsBitmapTarget implements BitmapCallback {

    final AbsDoWidgetLarge widget;
    final RemoteViews views;
    final AppWidgetManager appWidgetManager;
    final int appWidgetId;

    RemoteViewsBitmapTarget(AbsDoWidgetLarge widget, RemoteViews views, AppWidgetManager
        appWidgetManager, int appWidgetId) {

        this.widget = widget;
        this.views = views;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onBitmapReady(Bitmap loadedBitmap) {
        views.setImageViewBitmap(ResourceIds.widget_do_large_recipe_btn, loadedBitmap);
        // updateAppWidget sends the whole RemoteViews, so views must already hold the rest of the
        // widget's layout, not just this image.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
