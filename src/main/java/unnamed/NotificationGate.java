/*
 * Checks three conditions in order and returns at the first one that fails.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether a notification on the channel can be shown: notifications allowed for the app (and the
 * permission granted on Android 13+), and the channel not switched off.
 */
public final class NotificationGate {
    public static boolean isAllowed(Context context, String channelId) {
        // Before API 33 there is no runtime notification permission, so this check is skipped
        // there.
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // A missing NotificationManager counts as not allowed.
        if (manager == null || !manager.areNotificationsEnabled()) {
            return false;
        }
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        // A channel not yet created counts as allowed; only an existing channel set to
        // IMPORTANCE_NONE blocks.
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
