/*
 * Shows a notification when a personal timer alarm is delivered, with the timer id and name read
 * from the intent extras. It ensures the channel exists, stops if NotificationGate disallows the
 * channel, and builds a tap action that reopens that timer in MainActivity. A generic public
 * version is attached for lock screens, and the private display mode also hides the name in the
 * main text.
 */
package com.fennolin.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.LiveTimerNotifications;
import unnamed.NotificationBuilder;
import unnamed.NotificationGate;
import unnamed.Strings;

public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Creating a channel that already exists is allowed by Android, so this runs on every
        // broadcast and ensures the channel exists before the gate check and notify.
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("personal_timer", "Personal timer alerts", NotificationManager.IMPORTANCE_DEFAULT));
        if (!NotificationGate.isAllowed(context, "personal_timer")) return;
        String name = intent.getStringExtra("name");
        // A missing id reads as 0, which yields request code 5 and notification id 0.
        long id = intent.getLongExtra("id", 0L);
        // The timer id is folded into the request code so each timer gets its
        // own PendingIntent that opens that timer.
        PendingIntent open = PendingIntent.getActivity(
                context, (int) (id * 7L + 5L),
                new Intent(context, MainActivity.class)
                        .setData(Uri.parse("fennolin://personal/open/" + id))
                        .putExtra("com.fennolin.app.LIVE_ITEM_ID", id)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // In private mode the notification leaves out the timer name.
        boolean redacted = LiveTimerNotifications.getDisplayMode(context) == 1;
        // A version with no timer details that Android shows on a secure lock screen in place of
        // the full notification.
        NotificationBuilder pub = new NotificationBuilder(context, "personal_timer");
        pub.notification.icon = android.R.drawable.ic_lock_idle_alarm;
        pub.contentTitle = NotificationBuilder.limitLength("FennoLin");
        pub.contentText = NotificationBuilder.limitLength("Timer reached");
        NotificationBuilder b = new NotificationBuilder(context, "personal_timer");
        b.notification.icon = android.R.drawable.ic_lock_idle_alarm;
        b.contentTitle = NotificationBuilder.limitLength(redacted ? "FennoLin" : "Timer reached");
        b.contentText = NotificationBuilder.limitLength(
                redacted ? "A personal timer has elapsed."
                        : Strings.concat("Your personal timer for ", name, " has elapsed."));
        b.publicVersion = pub.build();
        b.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        b.contentIntent = open;
        // Posting with the timer id as the notification id replaces an earlier alert for the same
        // timer instead of stacking a second one.
        context.getSystemService(NotificationManager.class)
                .notify((int) id, b.build());
    }
}
