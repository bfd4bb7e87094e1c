/*
 * Renders the history widget. The shared updateViews fills the timer, detail and name, and this
 * method adds a total line, up to five recent-item rows sized to the widget's minimum dimensions,
 * and the tap targets. Each visible row takes the item at the same index in state.items. When
 * state.masked is set, row names read "Active log" and the details and the total are blanked.
 */
package com.fennolin.app;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;

import unnamed.WidgetDataLoader;
import unnamed.TimeFormat;
import unnamed.WidgetItem;
import unnamed.WidgetState;

public final class FennoLinHistoryWidget extends BaseWidgetProvider {
    /**
     * These are parallel view-id tables indexed by row 0 to 4. Each row's container, name, elapsed
     * timer and detail share one index, so all four arrays must keep five entries in the same
     * order.
     */
    public static final int[] rowIds = new int[]{R.id.dashboard_row_1, R.id.dashboard_row_2, R.id.dashboard_row_3, R.id.dashboard_row_4, R.id.dashboard_row_5};
    public static final int[] rowNameIds = new int[]{R.id.dashboard_row_1_name, R.id.dashboard_row_2_name, R.id.dashboard_row_3_name, R.id.dashboard_row_4_name, R.id.dashboard_row_5_name};
    public static final int[] rowElapsedIds = new int[]{R.id.dashboard_row_1_elapsed, R.id.dashboard_row_2_elapsed, R.id.dashboard_row_3_elapsed, R.id.dashboard_row_4_elapsed, R.id.dashboard_row_5_elapsed};
    public static final int[] rowDetailIds = new int[]{R.id.dashboard_row_1_detail, R.id.dashboard_row_2_detail, R.id.dashboard_row_3_detail, R.id.dashboard_row_4_detail, R.id.dashboard_row_5_detail};

    @Override
    public final RemoteViews createViews(Context context, int appWidgetId, WidgetState state) {
        WidgetItem primary;
        int height;
        int rows;
        int dynamicWidth;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_last_dose_history);
        BaseWidgetProvider.updateViews(context, views, state, R.id.history_timer, R.id.history_detail, R.id.history_name);
        ArrayList items = (ArrayList) state.items;
        boolean activeLog = state.masked;
        boolean showTotalRow = state.hasPrimary() && !activeLog;
        primary = (WidgetItem)state.primary;
        views.setViewVisibility(R.id.history_total_group, showTotalRow ? View.VISIBLE : View.GONE);
        views.setTextViewText(R.id.history_total, showTotalRow ? primary.totalText : "");
        dynamicWidth = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth", 0);
        height = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetMinHeight", 0);
        // Tiers by the host-reported minimum size in dp. For example, 280 wide by 260 tall fails
        // the five-row test (width under 300) but passes the four-row one, while 200 by 200 gets
        // three rows. Missing options read as 0, which gives one row.
        rows = dynamicWidth >= 300 && height >= 330 ? 5 : (dynamicWidth >= 250 && height >= 250 ? 4 : (height >= 190 ? 3 : (height >= 145 ? 2 : 1)));
        // There are never more rows than items: with four rows allowed and two items, only rows 0
        // and 1 are shown and the loop hides the rest.
        int visibleRows = Math.min(rows, items.size());
        for (int i = 0; i < 5; ++i) {
            int row = i;
            boolean enabled = row < visibleRows;
            views.setViewVisibility(rowIds[row], enabled ? 0 : 8);
            if (!enabled) continue;
            WidgetItem item = (WidgetItem)items.get(row);
            views.setTextViewText(rowNameIds[row], activeLog ? "Active log" : item.name);
            // The chronometer base is moved back by the time since the last log, so an item logged
            // 90 seconds ago starts counting at 1:30. A future timestamp is clamped to zero
            // elapsed.
            views.setChronometer(rowElapsedIds[row], SystemClock.elapsedRealtime() - Math.max(0L, System.currentTimeMillis() - item.lastLoggedAt), null, true);
            // The content description carries a formatted elapsed time alongside the ticking
            // chronometer text.
            views.setContentDescription(rowElapsedIds[row], WidgetDataLoader.formatElapsed(item.lastLoggedAt));
            String detail = "";
            if (!activeLog) {
                String date = item.lastLabel;
                // An empty unit falls back to the log's name, as in the main status line.
                String time = item.lastNote.isEmpty() ? item.defaultNote : item.lastNote;
                detail = "Last ".concat(TimeFormat.formatAmount(date, time));
            }
            views.setTextViewText(rowDetailIds[row], detail);
            views.setOnClickPendingIntent(rowIds[row], BaseWidgetProvider.itemPendingIntent(context, item.id));
        }
        views.setTextViewText(R.id.history_action, state.hasPrimary() ? "LOG NOW" : "START A LOG");
        // With a primary item the button logs it directly and the root opens that item; otherwise
        // both open the main screen.
        views.setOnClickPendingIntent(R.id.history_action, state.hasPrimary() ? BaseWidgetProvider.logPendingIntent(context, primary.id) : BaseWidgetProvider.mainPendingIntent(context));
        views.setOnClickPendingIntent(R.id.history_root, state.hasPrimary() ? BaseWidgetProvider.itemPendingIntent(context, primary.id) : BaseWidgetProvider.mainPendingIntent(context));
        views.setOnClickPendingIntent(R.id.history_settings, BaseWidgetProvider.configPendingIntent(context, appWidgetId));
        return views;
    }
}
