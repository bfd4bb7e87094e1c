/*
 * Handles broadcasts for the live timer notification. System events and the day refresh rebuild
 * reminders where needed and then resync notifications and widgets. LIVE_STOP turns the live
 * notification off. LIVE_LOG records a log for one item unless that item is gone or inside an
 * active interval. One connection is opened per broadcast and closed in the finally block, and any
 * throwable is logged rather than rethrown.
 */
package com.fennolin.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.DatabaseHelper;
import unnamed.IntervalFormat;
import unnamed.ItemRecord;
import unnamed.LiveTimerNotifications;
import unnamed.LogResult;
import unnamed.ReminderScheduler;
import unnamed.TypedWrapper;
import unnamed.WidgetUpdater;

public class LiveTimerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        DatabaseHelper db = new DatabaseHelper(context, 0);
        String action = intent.getAction();
        try {
            // Clock and timezone changes are treated like boot: reminders are rebuilt before the
            // notification is refreshed. LIVE_REFRESH_DAY only refreshes.
            boolean systemClock = "android.intent.action.TIME_SET".equals(action)
                    || "android.intent.action.TIMEZONE_CHANGED".equals(action)
                    || "android.intent.action.DATE_CHANGED".equals(action);
            boolean restore = "android.intent.action.BOOT_COMPLETED".equals(action)
                    || "android.intent.action.MY_PACKAGE_REPLACED".equals(action)
                    || systemClock;
            // This branch returns early, so the item-specific handling below runs only for other
            // actions, and anything except LIVE_STOP and LIVE_LOG is then ignored.
            if (restore || "com.fennolin.app.LIVE_REFRESH_DAY".equals(action)) {
                // After boot, update or clock changes the reminders are rebuilt; then live state is refreshed.
                if (restore) ReminderScheduler.rescheduleAllReminders(context, db);
                LiveTimerNotifications.syncNotifications(context, db, true);
                WidgetUpdater.update(context);
                return;
            }

            // A missing extra yields 0, which is then looked up like any other id.
            long itemId = intent.getLongExtra("com.fennolin.app.LIVE_ITEM_ID", 0L);

            if ("com.fennolin.app.LIVE_STOP".equals(action)) {
                DatabaseHelper stopDb = new DatabaseHelper(context, 0);
                try {
                    // Both flags are applied to the preferences before the sync, so the sync reads
                    // the disabled state.
                    LiveTimerNotifications.getPrefs(context).edit()
                            .putBoolean("enabled", false)
                            .putBoolean("enabled_explicit_v2", true)
                            .apply();
                    LiveTimerNotifications.syncNotifications(context, stopDb, true);
                } finally {
                    stopDb.close();
                }
                return;
            }

            if (!"com.fennolin.app.LIVE_LOG".equals(action)) return;

            // If the item no longer exists, its notifications are cancelled instead of logging.
            if (db.findItem(itemId) == null) {
                LiveTimerNotifications.cancelItemNotifications(context, db, itemId);
                return;
            }

            TypedWrapper wrapper = new TypedWrapper(db, (byte) 2);
            // An active interval blocks logging from the notification; open the app instead.
            ItemRecord intervalItem = db.findItem(itemId);
            {
                long now = System.currentTimeMillis();
                // computeWindow takes the interval length, the latest time and the current time.
                // While the window is active nothing is logged, and MainActivity is started
                // through its interval intent for this item.
                if (IntervalFormat.computeWindow(intervalItem.intervalMinutes, intervalItem.latestTime,
                        now).isActive()) {
                    context.startActivity(MainActivity.createIntervalIntent(context, itemId));
                    return;
                }
            }

            // Widget logs use the item's preset note and detail.
            LogResult result = intent.getBooleanExtra("com.fennolin.app.WIDGET_LOG", false)
                    ? wrapper.buildLogResult(db.findItem(itemId), intervalItem.defaultAmount, intervalItem.unit, System.currentTimeMillis(), true)
                    : wrapper.buildEventResult(itemId);

            // A reminder is scheduled only when a new event id came back. Notifications and
            // widgets are refreshed either way.
            if (result.hasEventId()) ReminderScheduler.scheduleReminder(context, db, itemId);
            LiveTimerNotifications.syncNotifications(context, db, true);
            WidgetUpdater.update(context);
        } catch (Throwable e) {
            Log.e("FennoLin", "LiveTimerReceiver action failed: " + action, e);
        } finally {
            db.close();
        }
    }
}
