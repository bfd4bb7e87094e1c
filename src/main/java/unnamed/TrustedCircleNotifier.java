/*
 * Turns stored trusted-circle state into notifications on the trusted_circle channel.
 * syncNotifications walks every active connected session. It posts one notification for each
 * incoming ping still RECEIVED and for each ACTIVE safety session whose check-in interval has
 * elapsed, then cancels this feature's other visible notifications. Notification ids come from the
 * ping or safety ids, and action buttons are broadcasts to the action receiver carrying id, kind
 * and value extras. The two schedule methods set one wake-up alarm that broadcasts to the sync
 * receiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import com.fennolin.app.MainActivity;
import com.fennolin.app.R;
import com.fennolin.app.TrustedCircleScheduler$ActionReceiver;
import com.fennolin.app.TrustedCircleScheduler$SyncReceiver;

import java.util.HashSet;
import java.util.Iterator;

public abstract class TrustedCircleNotifier {

    /**
     * Builds the broadcast fired by one action button. PendingIntents are matched by request code
     * and intent but not by extras, so the request code is the hash of id, kind and value, which
     * keeps each button's extras apart. FLAG_UPDATE_CURRENT refreshes the extras when the same
     * button is built again.
     */
    public static PendingIntent actionIntent(Context context, String str, String str2, String str3) {
        return PendingIntent.getBroadcast(context, (str + str2 + str3).hashCode(), new Intent(context, TrustedCircleScheduler$ActionReceiver.class).putExtra("id", str).putExtra("kind", str2).putExtra("value", str3), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns a builder carrying the given title and text, plus a public version built from a
     * second builder with fixed generic text. The system can show that public version where
     * private content is hidden. Callers add actions and call build themselves.
     */
    public static NotificationBuilder buildNotification(Context context, String str, String str2, int i) {
        // The notification id is used as the request code, so each notification keeps its own
        // content intent.
        PendingIntent activity = PendingIntent.getActivity(context, i, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // This builder is used only to produce the public version, so it gets no content intent or
        // actions here.
        NotificationBuilder publicBuilder = new NotificationBuilder(context, "trusted_circle");
        publicBuilder.notification.icon = R.drawable.ic_notification_timer;
        publicBuilder.contentTitle = NotificationBuilder.limitLength("FennoLin Trusted Circle");
        publicBuilder.contentText = NotificationBuilder.limitLength("Open FennoLin to view a private update.");
        NotificationBuilder builder = new NotificationBuilder(context, "trusted_circle");
        builder.notification.icon = R.drawable.ic_notification_timer;
        builder.contentTitle = NotificationBuilder.limitLength(str);
        builder.contentText = NotificationBuilder.limitLength(str2);
        builder.contentIntent = activity;
        builder.setFlag(16, true);
        builder.setFlag(8, true);
        builder.publicVersion = publicBuilder.build();
        builder.priority = 0;
        return builder;
    }

    // Ids of this feature's notifications all carry 0x6 in the top four bits.
    public static int notificationId(String str) {
        // Only the low 28 bits of the hash are kept, so the result is always positive. For
        // example, a hash of -1 (0xFFFFFFFF) gives 0x6FFFFFFF, which is 1879048191.
        return (str.hashCode() & 268435455) | 1610612736;
    }

    /**
     * Posts the reply prompt for one incoming ping, keyed by the ping id, so the same ping always
     * maps to the same notification id. The three buttons differ only in value, which gives each
     * one its own request code.
     */
    public static void sendPingNotification(Context context, ConnectedSession connectedSession, ReferenceHolder referenceHolder) {
        // Without the permission the call returns silently and posts nothing.
        if (CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String str = referenceHolder.id;
        int iNotificationId = notificationId(str);
        NotificationBuilder notificationBuilderBuildNotification = buildNotification(context, "“You good?” from " + connectedSession.displayName, "Choose a quick response. This request expires automatically.", iNotificationId);
        notificationBuilderBuildNotification.addAction(0, "I’m good", actionIntent(context, str, "PING", "I’m good 👍"));
        notificationBuilderBuildNotification.addAction(0, "Later", actionIntent(context, str, "PING", "Check back later"));
        notificationBuilderBuildNotification.addAction(0, "Call me", actionIntent(context, str, "PING", "Call me"));
        // A SecurityException from posting is swallowed, so the call can end with neither a
        // notification nor an error.
        try {
            new NotificationHelper(context).notify(iNotificationId, notificationBuilderBuildNotification.build());
        } catch (SecurityException unused) {
        }
    }

    /**
     * Posts a safety-session reminder keyed by safetyId. With direction OUT the prompt is for this
     * user and gets OK, LATER and END buttons. Any other direction reports another person's
     * missing check-in and gets no buttons.
     */
    public static void sendSafetyNotification(Context context, ConnectedSession connectedSession, SafetySession safetySession) {
        if (CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String str = safetySession.safetyId;
        int iNotificationId = notificationId(str);
        boolean zEquals = "OUT".equals(safetySession.direction);
        NotificationBuilder notificationBuilderBuildNotification = buildNotification(context, zEquals ? "Time to check in" : "No check-in yet from " + connectedSession.displayName, zEquals ? "Your Safety Session is active." : "This only means they have not checked in yet.", iNotificationId);
        if (zEquals) {
            notificationBuilderBuildNotification.addAction(0, "I’m OK", actionIntent(context, str, "SAFETY", "OK"));
            notificationBuilderBuildNotification.addAction(0, "Later", actionIntent(context, str, "SAFETY", "LATER"));
            notificationBuilderBuildNotification.addAction(0, "End", actionIntent(context, str, "SAFETY", "END"));
        }
        try {
            new NotificationHelper(context).notify(iNotificationId, notificationBuilderBuildNotification.build());
        } catch (SecurityException unused) {
        }
    }

    public static void syncNotifications(Context context) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that level the
        // check is skipped.
        int i = Build.VERSION.SDK_INT;
        if (i >= 33 && CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so running this on
        // every sync keeps a single trusted_circle channel.
        NotificationChannel notificationChannel = new NotificationChannel("trusted_circle", "Trusted Circle", 3);
        notificationManager.createNotificationChannel(notificationChannel);
        // Holds the ids chosen in this pass. The final loop keeps those notifications and cancels
        // the feature's others.
        HashSet hashSet = new HashSet();
        // The helper is closed in the finally block, even when reading a store throws.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, 0);
        try {
            FriendSessionStore friendSessionStore = new FriendSessionStore(databaseHelper);
            SessionStore sessionStore = new SessionStore(databaseHelper);
            // Read once, so every safety session is compared with the same instant.
            long jCurrentTimeMillis = System.currentTimeMillis();
            Iterator it = friendSessionStore.getAllSessions().iterator();
            while (it.hasNext()) {
                ConnectedSession connectedSession = (ConnectedSession) it.next();
                if (connectedSession.isActive()) {
                    String str = connectedSession.sessionId;
                    for (Object pingObj : sessionStore.listTrustedPings(str)) {
                        ReferenceHolder referenceHolder = (ReferenceHolder) pingObj;
                        if ("IN".equals(referenceHolder.direction) && "RECEIVED".equals(referenceHolder.state)) {
                            hashSet.add(Integer.valueOf(notificationId(referenceHolder.id)));
                            sendPingNotification(context, connectedSession, referenceHolder);
                        }
                    }
                    for (Object sessionObj : sessionStore.listSafetySessions(str)) {
                        SafetySession safetySession = (SafetySession) sessionObj;
                        // A session is due once the time since its last check-in reaches the
                        // interval. For example, lastCheckin 1,000,000, intervalMs 600,000 and now
                        // 1,600,000 give 600,000 ≥ 600,000, so it is posted. Its id is kept even
                        // if sending ends up posting nothing.
                        if ("ACTIVE".equals(safetySession.state) && jCurrentTimeMillis - safetySession.lastCheckin >= safetySession.intervalMs) {
                            hashSet.add(Integer.valueOf(notificationId(safetySession.safetyId)));
                            sendSafetyNotification(context, connectedSession, safetySession);
                        }
                    }
                }
            }
            // Cancel this feature's notifications that no longer have a pending request.
            for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                // -268435456 is 0xF0000000, so the test selects ids whose top four bits equal the
                // 0x6 pattern that notificationId sets.
                if ((statusBarNotification.getId() & (-268435456)) == 1610612736 && !hashSet.contains(Integer.valueOf(statusBarNotification.getId()))) {
                    notificationManager.cancel(statusBarNotification.getId());
                }
            }
        } finally {
            databaseHelper.close();
        }
    }

    /**
     * Schedules the next sync 600000 ms (ten minutes) of elapsed realtime ahead, waking the device
     * and allowed while it is idle. Both schedule methods use request code 7401 with the same
     * intent, so they share one PendingIntent and setting either one replaces an alarm already set
     * by the other.
     */
    public static void scheduleSyncAlarm(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 600000, PendingIntent.getBroadcast(context, 7401, new Intent(context, TrustedCircleScheduler$SyncReceiver.class).setAction("com.fennolin.app.TRUSTED_SYNC"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Sets the same alarm as scheduleSyncAlarm but 1000 ms (one second) ahead, replacing any
     * pending ten-minute alarm.
     */
    public static void scheduleSyncSoon(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, PendingIntent.getBroadcast(context, 7401, new Intent(context, TrustedCircleScheduler$SyncReceiver.class).setAction("com.fennolin.app.TRUSTED_SYNC"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
