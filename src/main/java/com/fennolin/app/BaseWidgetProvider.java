/*
 * Base class for the app's widget providers. It sends its update triggers (system update, options
 * change, package replaced, boot) into refreshWidgets, which keeps the broadcast alive with
 * goAsync and queues the work on one shared background executor. Subclasses build a widget's
 * RemoteViews from its WidgetState in createViews. The static helpers fill a timer, status and
 * title layout from that state and build the PendingIntents for opening the app, an item, the
 * config screen and logging. Per-widget settings sit in the "fennolin_widget_system" preferences
 * under keys suffixed with the widget id.
 */
package com.fennolin.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DatabaseHelper;
import unnamed.DispatchRunnable;
import unnamed.ItemRecord;
import unnamed.LiveTimerNotifications;
import unnamed.RefreshRateHelper;
import unnamed.TimeFormat;
import unnamed.WidgetDataLoader;
import unnamed.WidgetItem;
import unnamed.WidgetState;
import unnamed.WidgetThreadFactory;

/** Shared logic for the app's RemoteViews widgets. */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
  /**
   * One single-thread executor shared by every subclass, so refreshes from all widget types run
   * one at a time in the order they were queued.
   */
  public static final ExecutorService updateExecutor =
      Executors.newSingleThreadExecutor(new WidgetThreadFactory());

  /**
   * Implemented by each widget type to build the views for one widget id from its loaded state.
   */
  public abstract RemoteViews createViews(Context context, int appWidgetId, WidgetState state);

  @Override
  public final void onEnabled(Context context) {
    // onEnabled runs when the first instance of this provider is added; the application context is
    // passed because it outlives this broadcast.
    RefreshRateHelper.start(context.getApplicationContext());
    LiveTimerNotifications.scheduleDayRefresh(context);
  }

  @Override
  public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    refreshWidgets(context, manager, appWidgetIds);
    LiveTimerNotifications.scheduleDayRefresh(context);
  }

  @Override
  public final void onAppWidgetOptionsChanged(
      Context context, AppWidgetManager manager, int appWidgetId, Bundle newOptions) {
    // Only the widget whose options changed is refreshed.
    refreshWidgets(context, manager, new int[] {appWidgetId});
  }

  @Override
  public final void onDeleted(Context context, int[] appWidgetIds) {
    // All four per-widget keys are removed for each deleted id; apply writes them in the
    // background without blocking the receiver.
    for (int appWidgetId : appWidgetIds) {
      context.getApplicationContext()
          .getSharedPreferences("fennolin_widget_system", Context.MODE_PRIVATE)
          .edit()
          .remove("mode_" + appWidgetId)
          .remove("item_" + appWidgetId)
          .remove("timer_only_" + appWidgetId)
          .remove("live_hr_" + appWidgetId)
          .apply();
    }
    LiveTimerNotifications.scheduleDayRefresh(context);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Package-replaced and boot are not widget broadcasts, so they are handled here. Every id
    // bound to this concrete subclass (getClass) is refreshed and the refresh helper restarted,
    // and the method returns before super so AppWidgetProvider never sees these actions.
    if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)
        || Intent.ACTION_BOOT_COMPLETED.equals(action)) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      int[] appWidgetIds =
          manager.getAppWidgetIds(new ComponentName(context, getClass()));
      // With no placed widgets, nothing is queued and goAsync is never called.
      if (appWidgetIds.length > 0) refreshWidgets(context, manager, appWidgetIds);
      RefreshRateHelper.start(context.getApplicationContext());
      return;
    }
    super.onReceive(context, intent);
  }

  public final void refreshWidgets(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    // goAsync is only valid while a receiver callback is running, so this must be called from
    // onUpdate, onReceive and similar. The broadcast stays pending until finish is called on the
    // PendingResult handed to the queued runnable.
    PendingResult pendingResult = goAsync();
    // The application context is used because the work runs after this callback has returned.
    Context appContext = context.getApplicationContext();
    updateExecutor.execute(
        new DispatchRunnable(this, appWidgetIds, manager, appContext, pendingResult, (byte) 0));
  }

  /**
   * Fills a chronometer, status and title layout from the state; a titleId of 0 means the layout
   * has no title view.
   */
  public static void updateViews(
      Context context,
      RemoteViews views,
      WidgetState state,
      int chronometerId,
      int statusId,
      int titleId) {
    WidgetItem item = (WidgetItem) state.primary;
    String localTrend = (String) state.trend;
    boolean timerOnly = state.masked;
    // Without an item or a positive last-log time, the chronometer is hidden, and the status text
    // depends on whether the chosen item is unavailable.
    if (item == null || item.lastLoggedAt <= 0L) {
      views.setViewVisibility(chronometerId, View.GONE);
      views.setTextViewText(
          statusId, state.itemUnavailable ? "Log unavailable \u00b7 Choose log" : "No active log yet");
      if (titleId != 0) {
        views.setTextViewText(titleId, "FennoLin");
      }
      return;
    }
    views.setViewVisibility(chronometerId, View.VISIBLE);
    // The chronometer base is on the elapsedRealtime clock, so the wall-clock age of the last log
    // is subtracted from it. For a log 90000 ms ago the base is elapsedRealtime minus 90000, so it
    // shows 1:30 and keeps counting. Math.max turns a future timestamp into zero age.
    views.setChronometer(
        chronometerId,
        SystemClock.elapsedRealtime() - Math.max(0L, System.currentTimeMillis() - item.lastLoggedAt),
        null,
        true);
    views.setContentDescription(
        chronometerId, WidgetDataLoader.formatElapsed(item.lastLoggedAt));
    if (titleId != 0) {
      // In timer-only mode the item name is replaced by the app name.
      views.setTextViewText(titleId, timerOnly ? "FennoLin" : item.name);
    }
    // The amount is formatted with the item's label, or its name when the label is empty.
    String status = timerOnly
        ? "Elapsed since last log"
        : "Last ".concat(TimeFormat.formatAmount(
            item.dose, item.label.isEmpty() ? item.name : item.label));
    // If the formatted amount is blank, "Last " trims to "Last" and is replaced with a complete
    // phrase.
    if (status.trim().equals("Last")) status = "Last logged";
    // state.trend is dereferenced here, so it must be non-null whenever an item is shown; an empty
    // string means no trend suffix.
    if (!localTrend.isEmpty()) {
      status += "  \u00b7  " + localTrend;
    }
    views.setTextViewText(statusId, status);
    // The chronometer and the title open the same item-specific intent.
    PendingIntent openPendingIntent = itemPendingIntent(context, item.id);
    views.setOnClickPendingIntent(chronometerId, openPendingIntent);
    if (titleId != 0) {
      views.setOnClickPendingIntent(titleId, openPendingIntent);
    }
  }
  public static PendingIntent mainPendingIntent(Context context) {
    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of stacking a new
    // one.
    return PendingIntent.getActivity(
        context,
        3999,
        new Intent(context, MainActivity.class)
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static PendingIntent itemPendingIntent(Context context, long itemId) {
    // The request code is the item id cast to int, giving each item its own PendingIntent, so
    // FLAG_UPDATE_CURRENT does not overwrite another item's extra.
    return PendingIntent.getActivity(
        context,
        (int) itemId,
        new Intent(context, MainActivity.class)
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("com.fennolin.app.LIVE_ITEM_ID", itemId),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static PendingIntent configPendingIntent(Context context, int appWidgetId) {
    return PendingIntent.getActivity(
        context,
        appWidgetId + 5000,
        new Intent(context, WidgetConfigActivity.class)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static PendingIntent logPendingIntent(Context context, long itemId) {
    DatabaseHelper db = new DatabaseHelper(context, 0);
    try {
      // An item that is not found, or whose reviewMode is 0 or less, gets a broadcast to
      // LiveTimerReceiver that logs at once. Any other item opens MainActivity's review screen.
      // Both paths share a request code, but their data URIs ("now" and "review") and targets
      // differ, so the PendingIntents do not replace each other.
      ItemRecord item = db.findItem(itemId);
      if (item == null || item.reviewMode <= 0) {
        return PendingIntent.getBroadcast(
            context,
            (int) itemId ^ 0x6d3a042c,
            new Intent(context, LiveTimerReceiver.class)
                .setAction("com.fennolin.app.LIVE_LOG")
                .setData(Uri.parse("fennolin://widget/log/now/" + itemId))
                .putExtra("com.fennolin.app.LIVE_ITEM_ID", itemId)
                .putExtra("com.fennolin.app.WIDGET_LOG", true),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      }
      return PendingIntent.getActivity(
          context,
          (int) itemId ^ 0x6d3a042c,
          MainActivity.logReviewIntent(context, itemId)
              .setData(Uri.parse("fennolin://widget/log/review/" + itemId)),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } finally {
      // The database is closed on both return paths and if the lookup throws.
      db.close();
    }
  }
}
