/*
 * Handles three broadcasts for the item named by the smart_item_id extra. If reminders are on
 * globally and for the item, and notifications are allowed, SMART_CHECK stamps a new cycle in
 * preferences and posts a notification whose two actions carry that cycle. SMART_LOG and
 * SMART_SNOOZE go to runAction, which acts only if FriendSessionStore.consumeCycle accepts the
 * cycle, then cancels the notification and either re-arms a check alarm or logs the item.
 */
package com.fennolin.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.DatabaseHelper;
import unnamed.FriendSessionStore;
import unnamed.IntervalFormat;
import unnamed.ItemRecord;
import unnamed.NotificationBuilder;
import unnamed.NotificationGate;
import unnamed.NotificationHelper;
import unnamed.TypedWrapper;
import unnamed.WidgetUpdater;

/**
 * A Smart Reminder came due: shows the check-in for the log with its Log now and Snooze actions,
 * marks the cycle those actions belong to, and records the result. Each action runs once for its
 * cycle.
 */
public final class SmartReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long itemId = intent.getLongExtra("smart_item_id", 0L);
        // A missing extra reads as 0, so a broadcast without an item is dropped.
        if (itemId <= 0L) {
            return;
        }
        FriendSessionStore store = new FriendSessionStore(context, (byte) 0);
        // Actions are handled before the enabled checks, so a press still runs if reminders were
        // turned off after the notification appeared.
        if ("com.fennolin.app.SMART_LOG".equals(action) || "com.fennolin.app.SMART_SNOOZE".equals(action)) {
            runAction(context, store, action, itemId, intent);
            return;
        }
        if (!"com.fennolin.app.SMART_CHECK".equals(action)) {
            return;
        }
        if (!store.isGlobalEnabled() || !store.isEnabledForItem(itemId)) {
            return;
        }
        ItemRecord item;
        DatabaseHelper db = new DatabaseHelper(context, 0);
        // The helper is closed in finally even if findItem throws; an item deleted since
        // scheduling reads null and ends the check.
        try {
            item = db.findItem(itemId);
        } finally {
            db.close();
        }
        if (item == null) {
            return;
        }
        store.createNotificationChannel2();
        if (!NotificationGate.isAllowed(context, "smart_reminders_v1")) {
            // A blocked notification records "Blocked" with due time 0 and shows nothing.
            store.saveReminderState(itemId, 0L, "Blocked");
            return;
        }
        long cycle = System.currentTimeMillis();
        ((SharedPreferences) store.secondary).edit().putLong("last_cycle_" + itemId, cycle).commit();
        // Folds the 64-bit id into 20 bits and adds an offset: item 42 gives 700042. Results lie
        // between 700000 and 1,748,575, and ids that fold to the same 20 bits share one
        // notification.
        int notificationId = 700000 + (int) ((itemId ^ itemId >>> 32) & 0xFFFFF);
        // The notification id is also the request code, so each item keeps its own open intent,
        // and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent open = PendingIntent.getActivity(context, notificationId,
                new Intent(context, MainActivity.class)
                        .putExtra("com.fennolin.app.LIVE_ITEM_ID", itemId)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(context, "smart_reminders_v1");
        builder.notification.icon = R.drawable.ic_notification_timer;
        builder.contentTitle = NotificationBuilder.limitLength("Smart Reminder");
        builder.contentText = NotificationBuilder.limitLength("Time to check in on " + item.name + "?");
        builder.contentIntent = open;
        builder.setFlag(16, true);
        // Request codes 1 and 2 keep the PendingIntents of the two actions apart.
        builder.addAction(0, "Log now", store.buildReminderIntent("com.fennolin.app.SMART_LOG", itemId, cycle, 1));
        builder.addAction(0, "Snooze", store.buildReminderIntent("com.fennolin.app.SMART_SNOOZE", itemId, cycle, 2));
        new NotificationHelper(context).notify(notificationId, builder.build());
        store.saveReminderState(itemId, 0L, "Reminder shown");
        store.appendDiagnostic(itemId, "REMINDER_SHOWN", String.valueOf(cycle));
    }

    /**
     * Runs a reminder action once: the extra and the data URI both name its cycle, and
     * consumeCycle refuses a second press and an action that a later log or reminder made stale.
     * Log now logs the item's default amount unless its interval is still running (then the app
     * opens on the log instead, as the live notification does); Snooze checks in again in five
     * minutes.
     */
    private static void runAction(Context context, FriendSessionStore store, String action, long itemId, Intent intent) {
        // The URI's last segment and the extra must both name the cycle: a missing data URI ends
        // here, and a non-numeric segment makes parseLong throw.
        String uriCycle = intent.getData() == null ? null : intent.getData().getLastPathSegment();
        long cycle = intent.getLongExtra("smart_cycle", 0L);
        if (uriCycle == null || !store.consumeCycle(itemId, cycle, Long.parseLong(uriCycle))) {
            return;
        }
        // The notification is removed only after the cycle is accepted.
        store.cancelNotification(itemId);
        if ("com.fennolin.app.SMART_SNOOZE".equals(action)) {
            // Five minutes is 300,000 ms. setAndAllowWhileIdle with RTC_WAKEUP lets the alarm fire
            // while the device is idle, and the check intent carries cycle 0 and request code 0.
            long due = System.currentTimeMillis() + 5 * 60000L;
            AlarmManager alarms = context.getSystemService(AlarmManager.class);
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, due, store.buildReminderIntent("com.fennolin.app.SMART_CHECK", itemId, 0L, 0));
            store.saveReminderState(itemId, due, "Snoozed");
            store.appendDiagnostic(itemId, "REMINDER_SNOOZED", String.valueOf(due));
            return;
        }
        DatabaseHelper db = new DatabaseHelper(context, 0);
        try {
            ItemRecord item = db.findItem(itemId);
            if (item == null) {
                return;
            }
            // While the interval window is active nothing is logged; the app opens on the item,
            // and the helper still closes in finally.
            if (IntervalFormat.computeWindow(item.intervalMinutes, item.latestTime, System.currentTimeMillis()).isActive()) {
                context.startActivity(MainActivity.createIntervalIntent(context, itemId));
                return;
            }
            // Logging reschedules the reminder (onEventAdded).
            if (!new TypedWrapper(db, (byte) 2).buildEventResult(itemId).hasEventId()) {
                // No event id means nothing was logged, so listeners and widgets are left alone.
                return;
            }
        } finally {
            db.close();
        }
        // Listeners are told only while the static app instance is set.
        if (FennoLinApp.instance != null) {
            FennoLinApp.instance.notifyListeners();
        }
        WidgetUpdater.update(context);
    }
}
