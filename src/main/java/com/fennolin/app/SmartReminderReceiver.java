package com.fennolin.app;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.DatabaseHelper;
import unnamed.FriendSessionStore;
import unnamed.ItemRecord;
import unnamed.NotificationBuilder;
import unnamed.NotificationGate;
import unnamed.NotificationHelper;

/**
 * A Smart Reminder came due: shows the check-in for the log, marks the cycle the reminder's
 * actions belong to, and records the result.
 */
public final class SmartReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.fennolin.app.SMART_CHECK".equals(intent.getAction())) {
            return;
        }
        long itemId = intent.getLongExtra("smart_item_id", 0L);
        if (itemId <= 0L) {
            return;
        }
        FriendSessionStore store = new FriendSessionStore(context, (byte) 0);
        if (!store.isGlobalEnabled() || !store.isEnabledForItem(itemId)) {
            return;
        }
        ItemRecord item;
        DatabaseHelper db = new DatabaseHelper(context, 0);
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
            store.saveReminderState(itemId, 0L, "Blocked");
            return;
        }
        long cycle = System.currentTimeMillis();
        ((SharedPreferences) store.secondary).edit().putLong("last_cycle_" + itemId, cycle).commit();
        int notificationId = 700000 + (int) ((itemId ^ itemId >>> 32) & 0xFFFFF);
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
        new NotificationHelper(context).notify(notificationId, builder.build());
        store.saveReminderState(itemId, 0L, "Reminder shown");
        store.appendDiagnostic(itemId, "REMINDER_SHOWN", String.valueOf(cycle));
    }
}
