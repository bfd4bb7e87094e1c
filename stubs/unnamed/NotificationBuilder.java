// Stand-in for the AndroidX notification builder (NotificationCompat.Builder): only the members this project calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * Collects the fields of a notification and builds a platform Notification on the channel.
 */
public final class NotificationBuilder {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5120;
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<Notification.Action> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public Bundle extras;
    public int priority;
    public String category;
    public int visibility;
    public Notification publicVersion;
    public boolean showWhen = true;
    public boolean usesChronometer;
    public NotificationTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        // The icon argument is ignored, so each action has no icon, unlike AndroidX, which builds
        // the action with it.
        actions.add(new Notification.Action.Builder(null, limitLength(title), intent).build());
    }

    public final void setStyle(NotificationTextStyle style) {
        this.style = style;
    }

    public final Notification build() {
        // Only the ongoing, auto-cancel and alert-once bits of notification.flags reach the built
        // notification, while AndroidX NotificationCompat.Builder carries all of its flags over.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setShowWhen(showWhen)
                .setUsesChronometer(usesChronometer)
                .setCategory(category)
                .setVisibility(visibility)
                .setPublicVersion(publicVersion)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // An IconCompat that does not wrap a bitmap is dropped, while AndroidX passes any
        // IconCompat on as a platform icon.
        if (largeIcon != null && largeIcon.mObj1 instanceof Bitmap) {
            builder.setLargeIcon((Bitmap) largeIcon.mObj1);
        }
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null && style.bigText != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        if (extras != null) {
            builder.addExtras(extras);
        }
        Notification built = builder.build();
        built.priority = priority;
        return built;
    }
}
