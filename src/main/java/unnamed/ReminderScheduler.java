/*
 * Keeps one wall-clock alarm per item, which broadcasts to ReminderReceiver with the item's name
 * and id. scheduleReminder first cancels any existing alarm and notification for the item. It then
 * sets a new alarm only when the item has a latest time and a positive reminder interval.
 * rescheduleAllReminders repeats that for every row the timer query returns.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.fennolin.app.ReminderReceiver;

public abstract class ReminderScheduler {
   public static void cancelReminder(Context context, String itemName, long itemId) {
      Intent intent = (new Intent(context, ReminderReceiver.class)).putExtra("name", itemName).putExtra("id", itemId);
      // Rebuilding the same component and request code lets AlarmManager match and cancel the
      // earlier alarm; the long id is narrowed to int here and for the notification id.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)itemId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      ((AlarmManager)context.getSystemService(AlarmManager.class)).cancel(pendingIntent);
      final NotificationManager manager = context.getSystemService(NotificationManager.class);
      if (manager != null) {
         manager.cancel((int)itemId);
      }
   }

   public static void rescheduleAllReminders(Context context, DatabaseHelper db) {
      Cursor items = db.queryTimers();
      try {
         int itemIdIndex = items.getColumnIndexOrThrow("");
         while (items.moveToNext()) {
            scheduleReminder(context, db, items.getLong(itemIdIndex));
         }
      } finally {
         items.close();
      }
   }

   public static void scheduleReminder(Context context, DatabaseHelper db, long itemId) {
      ItemRecord itemRecord = db.findItem(itemId);
      String itemName = (itemRecord == null) ? "" : itemRecord.name;
      cancelReminder(context, itemName, itemId);
      if ((itemRecord != null) && (itemRecord.latestTime > 0L) && (db.reminderMinutes(itemId) > 0L)) {
         Intent intent = (new Intent(context, ReminderReceiver.class))
               .putExtra("name", itemName)
               .putExtra("id", itemId);
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)itemId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
         // E.g. latestTime 1,000,000 ms with 15 minutes gives 1,000,000 + 900,000 = 1,900,000 ms.
         long at = itemRecord.latestTime + db.reminderMinutes(itemId) * 60000L;
         ((AlarmManager)context.getSystemService(AlarmManager.class)).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pendingIntent);
      }
   }
}
