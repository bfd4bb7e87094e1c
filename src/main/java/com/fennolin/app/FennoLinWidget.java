/*
 * Renders the compact widget. The shared updateViews fills the timer, detail and context text, and
 * this class only toggles the eyebrow label and wires the root and settings taps.
 */
package com.fennolin.app;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import unnamed.WidgetItem;
import unnamed.WidgetState;

public final class FennoLinWidget extends BaseWidgetProvider {
    @Override
    public final RemoteViews createViews(Context context, int appWidgetId, WidgetState state) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_last_dose);
        int width = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth", 0);
        int height = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinHeight", 0);
        // Unlike the other widgets, either dimension is enough here: 150 by 100 shows the eyebrow,
        // while 110 by 100 hides it.
        boolean tall = width >= 145 || height >= 120;
        views.setViewVisibility(R.id.compact_eyebrow, tall ? 0 : 8);
        BaseWidgetProvider.updateViews(context, views, state, R.id.widget_timer, R.id.widget_detail, R.id.widget_context);
        views.setOnClickPendingIntent(R.id.widget_root, state.hasPrimary() ? BaseWidgetProvider.itemPendingIntent(context, ((WidgetItem)state.primary).id) : BaseWidgetProvider.mainPendingIntent(context));
        views.setOnClickPendingIntent(R.id.compact_settings, BaseWidgetProvider.configPendingIntent(context, appWidgetId));
        return views;
    }
}
