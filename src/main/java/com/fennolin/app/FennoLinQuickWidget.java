/*
 * Renders the quick widget from the shared WidgetState. The base updateViews fills the timer,
 * detail and name, and this class adds an optional total and three tap targets, each falling back
 * to the main screen when there is no primary item.
 */
package com.fennolin.app;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import unnamed.WidgetItem;
import unnamed.WidgetState;

public final class FennoLinQuickWidget extends BaseWidgetProvider {
    @Override
    public final RemoteViews createViews(Context context, int appWidgetId, WidgetState state) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_last_dose_quick);
        int width = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth", 0);
        int height = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinHeight", 0);
        BaseWidgetProvider.updateViews(context, views, state, R.id.quick_timer, R.id.quick_detail, R.id.quick_name);
        WidgetItem primary = (WidgetItem)state.primary;
        // The total needs at least 190 by 135 dp, so a 180 by 200 widget hides it, as does a
        // masked state or a missing primary. The values 0 and 8 are View.VISIBLE and View.GONE.
        boolean tall = width >= 190 && height >= 135;
        boolean showTotal = state.hasPrimary() && !state.masked && tall;
        int visibility = showTotal ? 0 : 8;
        views.setViewVisibility(R.id.quick_total_group, visibility);
        views.setTextViewText(R.id.quick_total, showTotal ? primary.totalText : "");
        views.setTextViewText(R.id.quick_action, state.hasPrimary() ? "LOG NOW" : "START A LOG");
        views.setOnClickPendingIntent(R.id.quick_root, state.hasPrimary() ? BaseWidgetProvider.itemPendingIntent(context, primary.id) : BaseWidgetProvider.mainPendingIntent(context));
        views.setOnClickPendingIntent(R.id.quick_settings, BaseWidgetProvider.configPendingIntent(context, appWidgetId));
        views.setOnClickPendingIntent(R.id.quick_action, state.hasPrimary() ? BaseWidgetProvider.logPendingIntent(context, primary.id) : BaseWidgetProvider.mainPendingIntent(context));
        return views;
    }
}
