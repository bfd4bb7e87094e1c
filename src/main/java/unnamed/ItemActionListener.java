/*
 * Performs one of two item actions on a dialog click. The toggle flips the alarm helper's enabled
 * flag for the item, then reopens its detail view with the activity's pending note. The delete
 * path first clears notifications, alarms, the reminder and preferences. It then, in one
 * transaction, reads the cover and event photo paths and the event ids before deleting the item
 * row. Finally it removes the files and refreshes the widget and dashboard.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog click listener for an item. Mode 0 toggles the item's enabled state and
 * reopens its details; any other mode deletes the item with its events, reminders
 * and stored photos.
 */
public final class ItemActionListener implements DialogInterface.OnClickListener {

    public final byte mode;
    public final MainActivity activity;
    public final long itemId;
    public final String itemName;

    public ItemActionListener(MainActivity activity, long itemId, String itemName, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (mode) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.alarmHelper.setItemEnabled(itemId, !activity.alarmHelper.isEnabledForItem(itemId));
                activity.showItemDetail(itemId, itemName, activity.pendingNote);
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The item's preference keys are removed by id: for item 42 these are
                // item_accent_42 and tracker_hidden_42.
                activity.getSheet().perform(activity.rootFrame, 15);
                LiveTimerNotifications.cancelItemNotifications(activity, activity.database, itemId);
                activity.alarmHelper.setItemEnabled(itemId, false);
                ReminderScheduler.cancelReminder(activity, itemName, itemId);
                activity.prefs.prefs.edit().remove("item_accent_" + itemId).remove("tracker_hidden_" + itemId).apply();
                DatabaseHelper database = activity.database;
                Context context = database.context;
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                // Paths and event ids are collected while the rows can still be read. COALESCE
                // turns a missing path into an empty string, which is still passed to both delete
                // calls.
                List<String> paths = new ArrayList<>();
                List<Long> eventIds = new ArrayList<>();
                writableDatabase.beginTransaction();
                try {
                    Cursor rawQuery = writableDatabase.rawQuery("SELECT COALESCE(cover_photo_path,'') FROM items WHERE id=?", new String[]{String.valueOf(itemId)});
                    try {
                        if (rawQuery.moveToFirst()) {
                            paths.add(rawQuery.getString(0));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    Cursor rawQuery2 = writableDatabase.rawQuery("SELECT id,COALESCE(photo_path,'') FROM events WHERE item=?", new String[]{String.valueOf(itemId)});
                    try {
                        while (rawQuery2.moveToNext()) {
                            eventIds.add(Long.valueOf(rawQuery2.getLong(0)));
                            paths.add(rawQuery2.getString(1));
                        }
                    } finally {
                        rawQuery2.close();
                    }
                    // Friend sessions for the item are revoked inside the same transaction, so
                    // they commit or roll back together with the item delete.
                    FriendSessionStore.revokeSessionsForItem(writableDatabase, itemId);
                    writableDatabase.delete("items", "id=?", new String[]{String.valueOf(itemId)});
                    writableDatabase.setTransactionSuccessful();
                    // Per-event alarms are cancelled after the transaction is marked successful
                    // but before it ends, and are then followed by a sweep over every alarm for
                    // the item.
                    for (Long eventId : eventIds) {
                        ReminderAlarms.cancelAlarm(context, itemId, eventId);
                    }
                    ReminderAlarms.cancelAllForItem(context, itemId);
                } finally {
                    writableDatabase.endTransaction();
                }
                // Files are deleted only if the transaction block finishes without throwing, and
                // each path is passed to both the cover store and the photo store.
                for (String path : paths) {
                    CoverStore.delete(activity, path);
                    PhotoStore.delete(activity, path);
                }
                WidgetUpdater.update(activity);
                activity.buildDashboard();
                return;
            }
        }
    }
}
