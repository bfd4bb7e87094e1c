/*
 * Schedules and cancels one reminder alarm per event and keeps a record of each in private
 * SharedPreferences, keyed "event_<eventId>" with values "itemId:time" or "itemId:time:delivered".
 * scheduleAlarm sets the alarm and writes the record, cancelAlarm removes alarm, notification and
 * record, and markDelivered flags a record while keeping its time. rescheduleAll walks every
 * record, checks it against the database and re-arms only those still valid and undelivered.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fennolin.app.MetricsReminderReceiver;

import java.util.Map;

public abstract class ReminderAlarms {

    private static final String ALARM_PREFERENCES = "metrics-reminder-alarms-v1";
    private static final String DELIVERED_SUFFIX = ":delivered";
    /**
     * XORed with Long.hashCode(eventId) to give each event's notification id.
     */
    private static final int NOTIFICATION_SALT = 0x4D455452;

    public static PendingIntent buildPendingIntent(
            Context context,
            long itemId,
            long eventId
    ) {
        Intent alarmIntent = new Intent(
                context,
                MetricsReminderReceiver.class
        ).setAction("com.fennolin.app.METRICS_REMINDER")
                .putExtra("item_id", itemId)
                .putExtra("event_id", eventId);

        // The request code is the event id cut to its low 32 bits, so schedule and cancel for one
        // event build matching PendingIntents, and ids that agree in those bits share a request
        // code; FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        return PendingIntent.getBroadcast(
                context,
                (int) eventId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    public static void cancelAllForItem(Context context, long itemId) {
        context = context.getApplicationContext();
        SharedPreferences preferences = preferences(context);

        // Records are keyed by event, so finding an item's reminders means scanning and parsing
        // every record.
        for (Map.Entry<String, ?> preference : preferences.getAll().entrySet()) {
            String preferenceKey = preference.getKey();
            ReminderEntry reminder = parseEntry(preference.getValue(), preferenceKey);
            if (reminder == null || reminder.itemId != itemId) {
                continue;
            }

            cancelAlarm(context, reminder.itemId, reminder.eventId);
        }
    }

    public static void cancelAlarm(Context context, long itemId, long eventId) {
        context = context.getApplicationContext();
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);

        if (alarmManager != null) {
            alarmManager.cancel(buildPendingIntent(context, itemId, eventId));
        }

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            // Example: for eventId 7, Long.hashCode gives 7, so the id is NOTIFICATION_SALT ^ 7.
            notificationManager.cancel(NOTIFICATION_SALT ^ Long.hashCode(eventId));
        }

        preferences(context).edit().remove(eventKey(eventId)).apply();
    }

    public static String eventKey(long eventId) {
        return "event_" + eventId;
    }

    public static void markDelivered(Context context, long itemId, long eventId) {
        SharedPreferences preferences = preferences(context.getApplicationContext());
        String key = eventKey(eventId);

        ReminderEntry existing = parseEntry(preferences.getAll().get(eventKey(eventId)), key);
        // A delivered record keeps its scheduled time; with no valid record the current time is
        // used instead.
        long reminderAt = existing == null ? System.currentTimeMillis() : existing.time;

        // For item 12 at time 5000 this stores "12:5000:delivered".
        preferences.edit().putString(
                eventKey(eventId),
                itemId + ":" + reminderAt + DELIVERED_SUFFIX
        ).apply();
    }

    public static ReminderEntry parseEntry(Object rawValue, String key) {
        if (!(rawValue instanceof String) || key == null || !key.startsWith("event_")) {
            return null;
        }

        try {
            long eventId = Long.parseLong(key.substring("event_".length()));
            // A limit of -1 keeps trailing empty parts, so "12:5000:" yields three parts and is
            // not delivered; any third part other than "delivered" also reads as not delivered,
            // and non-numeric parts make the result null.
            String[] parts = ((String) rawValue).split(":", -1);

            if (parts.length != 2 && parts.length != 3) {
                return null;
            }

            return new ReminderEntry(
                    Long.parseLong(parts[0]),
                    eventId,
                    Long.parseLong(parts[1]),
                    parts.length == 3 && DELIVERED_SUFFIX.substring(1).equals(parts[2])
            );
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(ALARM_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void rescheduleAll(Context context) {
        context = context.getApplicationContext();
        DatabaseHelper database = new DatabaseHelper(
                context,
                0
        );
        long current = System.currentTimeMillis();

        try {
            SharedPreferences preferences = preferences(context);
            for (Map.Entry<String, ?> preference : preferences.getAll().entrySet()) {
                String preferenceKey = preference.getKey();

                ReminderEntry reminder = parseEntry(preference.getValue(), preferenceKey);
                // Records that fail to parse are deleted.
                if (reminder == null) {
                    preferences(context).edit().remove(preference.getKey()).apply();
                    continue;
                }

                long eventId = reminder.eventId;
                long itemId = reminder.itemId;
                ItemRecord item = database.findItem(itemId);
                EventRecord event = database.getEvent(eventId);

                // Records whose item is gone or has no positive delay, or whose event is gone or
                // belongs to another item, are cancelled along with their alarm and notification.
                if (item == null || item.metricsDelayMinutes <= 0 || event == null
                        || event.itemId != reminder.itemId) {
                    cancelAlarm(context, itemId, eventId);
                    continue;
                }

                // Delivered records are kept as they are and not re-armed.
                if (reminder.delivered) {
                    continue;
                }

                // Reminders already due fire one second from now.
                long reminderAt = reminder.time;
                if (reminderAt <= current) {
                    reminderAt = current + 1000;
                }

                scheduleAlarm(
                        context,
                        reminder.itemId,
                        reminder.eventId,
                        reminderAt
                );
            }
        } finally {
            // The database is closed even if a lookup throws.
            database.close();
        }
    }

    public static void scheduleAlarm(Context context, long itemId, long eventId, long time) {
        context = context.getApplicationContext();

        // Non-positive ids or a time not in the future cancel any existing reminder instead of
        // scheduling; rescheduleAll's one-second shift keeps overdue reminders past this check.
        if (itemId <= 0 || eventId <= 0 || time <= System.currentTimeMillis()) {
            cancelAlarm(context, itemId, eventId);
            return;
        }

        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device; setAndAllowWhileIdle lets the
        // alarm fire during idle mode.
        alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                time,
                buildPendingIntent(context, itemId, eventId)
        );

        // The record is written after the alarm and without the delivered suffix, so rescheduling
        // clears an earlier delivered flag.
        preferences(context).edit().putString(
                eventKey(eventId),
                itemId + ":" + time
        ).apply();
    }
}
