/*
 * Posts follow-up metrics reminders from alarms and handles their snooze action. On boot or app
 * update every alarm is rescheduled. A reminder alarm is first checked against the current item
 * and event, then a notification is posted with a tap action and a snooze action that routes back
 * to this receiver. Delivery is recorded only after the post succeeds.
 */
package com.fennolin.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DatabaseHelper;
import unnamed.EventRecord;
import unnamed.ItemRecord;
import unnamed.LiveTimerNotifications;
import unnamed.NotificationBuilder;
import unnamed.NotificationGate;
import unnamed.ReminderAlarms;

public class MetricsReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            ReminderAlarms.rescheduleAll(context);
            return;
        }
        if ("com.fennolin.app.METRICS_REMINDER_SNOOZE".equals(action)) {
            long itemId = intent.getLongExtra("item_id", 0L);
            long eventId = intent.getLongExtra("event_id", 0L);
            int notifId = intent.getIntExtra("notif_id", 0);
            // Snooze re-arms the same item and event 5 × 60,000 ms = 300,000 ms from now. Ids of
            // 0, the default for a missing extra, skip the re-arm, but the shown notification is
            // still cancelled when its id is present.
            if (itemId > 0 && eventId > 0) {
                ReminderAlarms.scheduleAlarm(context, itemId, eventId, System.currentTimeMillis() + 5 * 60_000L);
            }
            if (notifId > 0) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) nm.cancel(notifId);
            }
            return;
        }
        if (!"com.fennolin.app.METRICS_REMINDER".equals(action)) return;

        long itemId = intent.getLongExtra("item_id", 0L);
        long eventId = intent.getLongExtra("event_id", 0L);
        if (itemId <= 0 || eventId <= 0) return;

        // Validate against current database state: a stale alarm must not fire if item or event
        // was deleted, or if the item's delay was turned off before this alarm triggered.
        DatabaseHelper db = new DatabaseHelper(context, 0);
        ItemRecord currentItem;
        EventRecord currentEvent;
        try {
            currentItem = db.findItem(itemId);
            currentEvent = db.getEvent(eventId);
        } finally {
            db.close();
        }
        // A zero or negative delay means follow-up reminders are off for the item, and an event
        // whose itemId differs no longer belongs to this item. In either case the alarm is
        // cancelled instead of posting.
        if (currentItem == null || currentItem.metricsDelayMinutes <= 0
                || currentEvent == null || currentEvent.itemId != itemId) {
            ReminderAlarms.cancelAlarm(context, itemId, eventId);
            return;
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        // The channel is created only if missing, so it exists before the gate check and the post
        // that use it.
        if (nm.getNotificationChannel("metrics_reminders") == null) {
            NotificationChannel channel = new NotificationChannel(
                    "metrics_reminders",
                    "Post-Log Metrics",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Reminders to log follow-up metrics");
            nm.createNotificationChannel(channel);
        }

        if (!NotificationGate.isAllowed(context, "metrics_reminders")) return;

        // The id depends only on the event id, so the same event always maps to the same
        // notification. A repeat alarm therefore replaces it, and the snooze intent carries the id
        // to cancel the right one.
        int notifId = Long.hashCode(eventId) ^ 0x4d455452;
        Intent tapIntent = new Intent(context, MainActivity.class);
        tapIntent.setAction("com.fennolin.app.OPEN_AFTER_METRICS");
        tapIntent.putExtra("item_id", itemId);
        tapIntent.putExtra("event_id", eventId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The activity and broadcast pending intents share notifId as their request code.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and FLAG_IMMUTABLE keeps
        // the extras from being altered when the intent is sent.
        PendingIntent contentPending = PendingIntent.getActivity(context, notifId, tapIntent, flags);

        Intent snoozeIntent = new Intent(context, MetricsReminderReceiver.class);
        snoozeIntent.setAction("com.fennolin.app.METRICS_REMINDER_SNOOZE");
        snoozeIntent.putExtra("item_id", itemId);
        snoozeIntent.putExtra("event_id", eventId);
        snoozeIntent.putExtra("notif_id", notifId);
        PendingIntent snoozePending = PendingIntent.getBroadcast(context, notifId, snoozeIntent, flags);

        // Display mode 1 drops the item name from the body text. The public version below shows
        // only the generic title and text.
        boolean obfuscated = LiveTimerNotifications.getDisplayMode(context) == 1;
        NotificationBuilder publicBuilder = new NotificationBuilder(context, "metrics_reminders");
        publicBuilder.notification.icon = android.R.drawable.ic_dialog_info;
        publicBuilder.contentTitle = NotificationBuilder.limitLength("FennoLin");
        publicBuilder.contentText = NotificationBuilder.limitLength("Metrics reminder");

        NotificationBuilder builder = new NotificationBuilder(context, "metrics_reminders");
        Notification notification = builder.notification;
        builder.contentTitle = NotificationBuilder.limitLength("Take your metrics?");
        builder.contentText = NotificationBuilder.limitLength(reminderText(currentItem.name, currentItem.metricsDelayMinutes, obfuscated));
        builder.publicVersion = publicBuilder.build();
        builder.priority = Notification.PRIORITY_DEFAULT;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.contentIntent = contentPending;
        // The TAKE METRICS button and a tap on the body open the same activity intent.
        builder.addAction(0, "TAKE METRICS", contentPending);
        builder.addAction(0, "SNOOZE", snoozePending);
        int iconResId = MetricsReminderReceiver.resolveNotificationIcon(context);
        // getIdentifier returns 0 when no ic_notification drawable exists, and the platform info
        // icon is used instead.
        if (iconResId != 0) notification.icon = iconResId;
        else notification.icon = android.R.drawable.ic_dialog_info;

        try {
            nm.notify(notifId, builder.build());
            ReminderAlarms.markDelivered(context, itemId, eventId);
        } catch (SecurityException ignored) {
            // Posting may be denied at runtime; delivery is then not recorded.
        }
    }

    /**
     * Looks up the drawable by name at runtime and returns 0 on any exception, which the caller
     * treats as a signal to use the fallback icon.
     */
    private static int resolveNotificationIcon(Context context) {
        try {
            return context.getResources().getIdentifier(
                    "ic_notification", "drawable", context.getPackageName());
        } catch (Exception ignored) {
            return 0;
        }
    }

    private static String reminderText(String label, int delayMinutes, boolean obfuscated) {
        String delay;
        if (delayMinutes == 60) delay = "1 hour";
        else if (delayMinutes == 1) delay = "1 minute";
        else delay = delayMinutes + " minutes";
        if (obfuscated) return delay + " since your log";
        return delay + " since your " + label + " log";
    }
}
