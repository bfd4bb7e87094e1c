/*
 * Posts one notification per friend alert that is still unnotified, oldest first, and marks each
 * alert notified in the FriendSessionStore once it is handled. The ids are read into a list and
 * that cursor is closed before any alert is handled; each id then gets its own query joining the
 * alert to its entry and its session. An alert is marked notified without posting when the user
 * has turned shared log alerts off or its entry row is gone. It stays unnotified, so a later call
 * retries it, when the session is missing, notification permission is denied or posting throws
 * SecurityException.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.fennolin.app.MainActivity;
import com.fennolin.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class FriendAlertNotifier {
    public static void notifyUnnotifiedAlerts(Context context, FriendSessionStore store) {
        ArrayList ids = new ArrayList<>();
        SQLiteOpenHelper helper = (DatabaseHelper) store.primary;
        // Ordering by created and then message_id keeps the order stable when two alerts share a
        // created value.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT message_id FROM friend_alerts WHERE notified=0 ORDER BY created,message_id", null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (Object id : ids) {
            String messageId = (String) id;
            // The setting is read again for each alert and counts as true when it was never
            // stored.
            if (!context.getSharedPreferences("connected_logs", Context.MODE_PRIVATE).getBoolean("shared-log-alerts", true)) {
                store.markAlertNotified(messageId);
                continue;
            }
            JSONObject payload = null;
            // Because the query also requires notified=0 and deleted=0, an entry deleted since the
            // alert was raised yields no row, and the alert is then marked notified below without
            // a notification.
            Cursor cursor2 = helper.getReadableDatabase().rawQuery("SELECT a.session_id,e.participant_label,e.amount,e.unit,s.item_name FROM friend_alerts a JOIN friend_entries e ON e.session_id=a.session_id AND e.event_id=a.event_id JOIN friend_sessions s ON s.session_id=a.session_id WHERE a.message_id=? AND a.notified=0 AND e.deleted=0", new String[]{messageId});
            try {
                if (cursor2.moveToFirst()) {
                    // A JSONException from any put is swallowed and leaves payload null, so the
                    // alert is handled like a missing row and marked notified.
                    payload = new JSONObject().put("session", cursor2.getString(0)).put("participantLabel", cursor2.getString(1)).put("amount", cursor2.getString(2)).put("unit", cursor2.getString(3)).put("itemName", cursor2.getString(4));
                }
            } catch (Exception ignored) {
            } finally {
                cursor2.close();
            }
            if (payload == null) {
                store.markAlertNotified(messageId);
                continue;
            }
            ConnectedSession session = store.getSession(payload.optString("session"));
            // The runtime permission check applies only from API 33; on older versions only a
            // missing session makes the alert wait.
            if (session == null || (Build.VERSION.SDK_INT >= 33 && CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)) {
                continue;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "connected_logs_updates";
            // Creating a channel whose id already exists is allowed, so this call can safely run
            // for every alert in the loop.
            manager.createNotificationChannel(new NotificationChannel(channelId, "Connected Logs updates", NotificationManager.IMPORTANCE_DEFAULT));
            Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("shared_session", session.sessionId);
            // The message id's hash serves as the request code, so each alert gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras only for an id with the
            // same hash.
            PendingIntent contentIntent = PendingIntent.getActivity(context, messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationBuilder publicPublic = new NotificationBuilder(context, channelId);
            publicPublic.notification.icon = R.drawable.ic_notification_timer;
            publicPublic.contentTitle = NotificationBuilder.limitLength("FennoLin Connected Logs");
            publicPublic.contentText = NotificationBuilder.limitLength("Open FennoLin to view a private update.");
            NotificationBuilder notification = new NotificationBuilder(context, channelId);
            notification.notification.icon = R.drawable.ic_notification_timer;
            notification.contentTitle = NotificationBuilder.limitLength("Connected Logs update");
            notification.contentText = NotificationBuilder.limitLength("Open FennoLin to view the shared log.");
            notification.contentIntent = contentIntent;
            // auto cancel and only alert once
            notification.setFlag(16, true);
            notification.setFlag(8, true);
            notification.publicVersion = publicPublic.build();
            // Visibility 0 is VISIBILITY_PRIVATE, which makes a secure lock screen show the
            // generic public version set above in place of this notification.
            notification.visibility = 0;
            try {
                // The id keeps the low 28 bits of the hash and sets 0x50000000, so it is always
                // positive and lies in 0x50000000 to 0x5FFFFFFF. A hash of 0x12345678 gives
                // 0x52345678, and a negative hash loses its sign bit.
                new NotificationHelper(context).notify((messageId.hashCode() & 268435455) | 0x50000000, notification.build());
            } catch (SecurityException ignored) {
                continue;
            }
            store.markAlertNotified(messageId);
        }
    }
}
