/*
 * Applies a value chosen in an interval picker to one item. Mode 0 stores the metrics reminder
 * minutes in the items table and cancels that item's reminder alarms when the value is zero. Any
 * other mode stores an after-heart-rate delay in seconds in shared preferences. Both modes confirm
 * the new value with a toast.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * Interval picker callbacks for an item. Mode 0 sets the metrics reminder interval in minutes,
 * any other mode sets the after-heart-rate delay in seconds.
 */
public final class MetricsIntervalListener implements IntConsumer {
    public final byte mode;
    public final MainActivity activity;
    public final long itemId;

    public MetricsIntervalListener(MainActivity activity, long itemId, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final void accept(int minutes) {
        switch (mode) {
            case 0: {
                Context ctx = activity.database.context;
                ContentValues cv = new ContentValues();
                // Negative input is stored as 0, for example -5 becomes 0, which also takes the
                // cancel path below.
                int safeMinutes = Math.max(0, minutes);
                cv.put("metrics_reminder_minutes", safeMinutes);
                activity.database.getWritableDatabase().update("items", cv, "", new String[]{String.valueOf(itemId)});
                // Cancels each event's alarm for this item first, then the item-wide alarms.
                if (safeMinutes == 0) {
                    // Cancel any per-log metrics reminders for this item.
                    ArrayList<EventRecord> logs = activity.database.eventsFor(itemId);
                    for (EventRecord r : logs) ReminderAlarms.cancelAlarm(ctx, itemId, r.id);
                    ReminderAlarms.cancelAllForItem(ctx, itemId);
                }
                // The text is built from the unclamped minutes.
                activity.showToast("Metrics reminder " + (minutes == 0 ? "off" : ("set for " + MainActivity.formatReminderInterval(minutes))));
                break;
            }
            default: {
                // Clamps the value to 0 through 3600 seconds; for example, 5000 becomes 3600 and
                // -3 becomes 0.
                int seconds = Math.max(0, Math.min(minutes, 60 * 60));
                // Stored per item under "item_" plus the id, for example "item_42". apply() writes
                // asynchronously.
                activity.getSharedPreferences("after-heart-rate-v1", Context.MODE_PRIVATE)
                        .edit().putInt("item_" + itemId, seconds).apply();
                activity.showToast(minutes == 0 ? "Auto after HR off"
                        : "After HR will be captured " + (minutes <= 0 ? "Off" : (minutes + " sec")) + " after each log");
                break;
            }
        }
    }
}
