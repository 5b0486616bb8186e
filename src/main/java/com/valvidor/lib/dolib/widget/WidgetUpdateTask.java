/*
 * A Runnable that defers a widget refresh: it stores the arguments given at construction and, when
 * run, passes them to the widget's updateWidget.
 */
package com.valvidor.lib.dolib.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Task used to update widget.
 */
class WidgetUpdateTask implements Runnable {

    final AbsDoWidgetLarge widget;
    final Context context;
    final AppWidgetManager appWidgetManager;
    final int appWidgetId;
    final Bundle options;
    final String tag;

    WidgetUpdateTask(AbsDoWidgetLarge widget, Context context, AppWidgetManager
        appWidgetManager, int appWidgetId, Bundle options, String tag) {
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.options = options;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Each run passes LoadState.NONE, never LOADING or SUCCESS; the other arguments are the
        // ones given at construction.
        widget.updateWidget(context, appWidgetManager, appWidgetId, options,
            LoadState.NONE, tag);
    }
}
