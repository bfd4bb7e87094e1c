/*
 * Posts and maintains timer notifications for tracked items, keeping its state in the live_timer
 * SharedPreferences. That state is a set of tracked item ids, an optional primary item id with an
 * enabled flag, a display mode, and the ids posted on the last pass. syncNotifications is the
 * central pass: it migrates old keys, drops ids whose items no longer exist, checks permission and
 * channels, and cancels stale notifications. It then posts the primary on fixed id 10001 and the
 * others on per-item ids, with content from buildNotification. Both of its exits end with
 * scheduleDayRefresh.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.graphics.drawable.IconCompat;

import com.fennolin.app.CoverStore;
import com.fennolin.app.FennoLinHistoryWidget;
import com.fennolin.app.FennoLinQuickWidget;
import com.fennolin.app.FennoLinWidget;
import com.fennolin.app.LiveTimerReceiver;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;
import com.fennolin.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TimeZone;

public abstract class LiveTimerNotifications {
    /**
     * Builds the shared content of one item's timer notification. Callers then set the timestamp,
     * chronometer and ongoing flag and post it. requestCode is the id the caller posts under
     * (10001 or toNotificationId), so each notification gets its own tap intent.
     */
    public static NotificationBuilder buildNotification(Context context, DatabaseHelper db, String channelId, ItemRecord item, int requestCode) {
        NotificationBuilder n = new NotificationBuilder(context, channelId);
        n.notification.icon = R.drawable.ic_notification_timer;
        n.showWhen = true;
        // Flag value 8 equals Notification.FLAG_ONLY_ALERT_ONCE, so reposting an updated
        // notification does not alert again.
        n.setFlag(8, true);
        long id = item.id;
        String name = item.name;
        // PendingIntent matching ignores extras, so the per-item data URI is what keeps each
        // item's intent distinct. FLAG_UPDATE_CURRENT then refreshes the extras of an existing
        // match.
        Intent launch = new Intent(context, MainActivity.class)
                .setAction("com.fennolin.app.OPEN_LOG")
                .setData(Uri.parse("fennolin://log/open/" + id))
                .putExtra("com.fennolin.app.LIVE_ITEM_ID", id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        n.contentIntent = PendingIntent.getActivity(context, requestCode, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent logAction;
        // A separate helper, closed in finally, reads the item again. The action therefore follows
        // the stored reviewMode rather than the field on the passed-in item.
        DatabaseHelper actionDb = new DatabaseHelper(context, 0);
        try {
            ItemRecord fresh = actionDb.findItem(id);
            // reviewMode above 0 makes the action an activity intent from
            // MainActivity.createIntervalIntent; otherwise it is a LIVE_LOG broadcast to
            // LiveTimerReceiver. Both use toNotificationId(id) XOR a fixed non-zero constant as
            // request code, which always differs from toNotificationId(id) itself.
            if (fresh != null && fresh.reviewMode > 0) {
                Intent intent = MainActivity.createIntervalIntent(context, id).setData(Uri.parse("fennolin://log/review/" + id));
                logAction = PendingIntent.getActivity(context, toNotificationId(id) ^ 0x6d3a042c, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent intent = new Intent(context, LiveTimerReceiver.class).setAction("com.fennolin.app.LIVE_LOG").setData(Uri.parse("fennolin://log/now/" + id)).putExtra("com.fennolin.app.LIVE_ITEM_ID", id);
                logAction = PendingIntent.getBroadcast(context, toNotificationId(id) ^ 0x6d3a042c, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } finally {
            actionDb.close();
        }
        n.addAction(0, "LOG NOW", logAction);
        // Mode 1 shows only a fixed title and the word Timer, and mode 2 shows the item name. Any
        // other value, including 0 from an unrecognised stored mode, shows details.
        int mode = getDisplayMode(context);
        if (mode == 1) {
            n.contentTitle = NotificationBuilder.limitLength("FennoLin");
            n.contentText = NotificationBuilder.limitLength("Timer");
        } else if (mode == 2) {
            n.contentTitle = NotificationBuilder.limitLength(name);
            n.contentText = NotificationBuilder.limitLength("Timer");
        } else {
            // The last element of eventsFor is taken as the latest event, and with no events the
            // body is just Timer. Today's total counts events from the start of today up to
            // Long.MAX_VALUE, so there is no upper cut-off.
            ArrayList<EventRecord> events = db.eventsFor(id);
            EventRecord last = events.isEmpty() ? null : events.get(events.size() - 1);
            String body = last == null ? "Timer" : TimeFormat.formatAmount(last.amount, last.unit) + "" + TimeFormat.formatElapsed(last.timestamp, System.currentTimeMillis());
            if (last != null && last.score != null) {
                body = body + "" + TimeFormat.formatScore(last.score);
            }
            long itemId = item.id;
            String summary = "Today total \u00b7 " + AmountSummary.fromRecords(db.getEventsInRange(itemId, TimeFormat.startOfDay(System.currentTimeMillis()), Long.MAX_VALUE), item.unit).formatLines();
            n.contentTitle = NotificationBuilder.limitLength(name);
            n.contentText = NotificationBuilder.limitLength(body);
            n.subText = NotificationBuilder.limitLength(summary);
            // The expanded view shows the body and the daily summary on two lines.
            NotificationTextStyle details = new NotificationTextStyle((byte) 13, false);
            details.bigText = NotificationBuilder.limitLength(body + "\n" + summary);
            n.setStyle(details);
        }
        Bitmap iconBitmap = null;
        // Mode 1 carries no item image. COALESCE turns a NULL path into an empty string and a
        // missing row leaves coverPath empty; both skip the bitmap.
        if (mode != 1) {
            Cursor cursor = db.getReadableDatabase().rawQuery("SELECT COALESCE(cover_photo_path,'') FROM items WHERE id=?", new String[]{String.valueOf(id)});
            String coverPath = "";
            try {
                if (cursor.moveToFirst()) coverPath = cursor.getString(0);
            } finally {
                cursor.close();
            }
            if (coverPath != null && !coverPath.isEmpty()) {
                iconBitmap = PhotoStore.coverBitmap(context, coverPath, 192, CoverStore.load(context, coverPath));
            }
        }
        if (iconBitmap != null) {
            // Below API 27 the large icon is shrunk to fit the compat maximum while keeping its
            // aspect ratio. For a 384x192 bitmap and a 64x64 limit, scale is min(64/384, 64/192) =
            // 0.1667, giving 64x32. Math.max(1, …) stops a zero dimension from dividing by zero.
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = n.context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (iconBitmap.getWidth() > maxWidth || iconBitmap.getHeight() > maxHeight) {
                    double scale = Math.min((double) maxWidth / (double) Math.max(1, iconBitmap.getWidth()), (double) maxHeight / (double) Math.max(1, iconBitmap.getHeight()));
                    iconBitmap = Bitmap.createScaledBitmap(iconBitmap, (int) Math.ceil(iconBitmap.getWidth() * scale), (int) Math.ceil(iconBitmap.getHeight() * scale), true);
                }
            }
            PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
            iconBitmap.getClass();
            // Type 1 is IconCompat.TYPE_BITMAP, and the bitmap is held in mObj1.
            IconCompat icon = new IconCompat(1);
            icon.mObj1 = iconBitmap;
            n.largeIcon = icon;
        }
        // A second, generic notification becomes the public version shown on a secure lock screen.
        // It hides the item name and details but still counts up from latestTime.
        NotificationBuilder n2 = new NotificationBuilder(context, channelId);
        Notification p = n2.notification;
        p.icon = R.drawable.ic_notification_timer;
        n2.contentTitle = NotificationBuilder.limitLength("FennoLin");
        n2.contentText = NotificationBuilder.limitLength("Timer");
        p.when = item.latestTime;
        n2.usesChronometer = true;
        n.publicVersion = n2.build();
        return n;
    }

    /**
     * A channel that was never created comes back null and counts as disabled, as does one set to
     * no importance.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * The primary key is removed before syncing, so the sync finds no primary and cancels
     * notification 10001. Widgets are refreshed afterwards.
     */
    public static void clearPrimaryItem(Context context, DatabaseHelper db) { getPrefs(context).edit().remove("primary_item_id").apply(); syncNotifications(context, db, true); WidgetUpdater.update(context); }

    public static SharedPreferences getPrefs(Context context) { return context.getSharedPreferences("live_timer", Context.MODE_PRIVATE); }

    /**
     * A stored display_mode name takes precedence. An unrecognised name goes to Assertions.fail
     * and yields 0 if that returns. With no stored name, or after an IllegalArgumentException, the
     * private flag decides: true (the default) gives 1 and false gives 3.
     */
    public static int getDisplayMode(Context context) {
        String mode = getPrefs(context).getString("display_mode", null);
        if (mode != null) {
            try {
                if (mode.equals("MINIMAL")) return 1;
                if (mode.equals("NAME")) return 2;
                if (mode.equals("DETAILS")) return 3;
                Assertions.fail("No enum constant com.fennolin.app.LiveTimerNotification.DisplayMode.".concat(mode));
                return 0;
            } catch (IllegalArgumentException ignored) { }
        }
        return getPrefs(context).getBoolean("private", true) ? 1 : 3;
    }

    // 1 = enabled, 2 = permission denied, 3 = app notifications disabled, 4 = timer channel disabled
    public static int getDisplayStatus(Context context) { if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) return 2; if (!new NotificationHelper(context).manager.areNotificationsEnabled()) return 3; createNotificationChannels(context); if (!isChannelEnabled(context, "active_timers_v2")) return 4; return 1; }

    /**
     * 0 means no primary; every check here treats ids of 0 or below as no primary.
     */
    public static long getPrimaryItemId(Context context) {
        return getPrefs(context).getLong("primary_item_id", 0L);
    }

    public static boolean isPrimaryItem(Context context, long id) { return id > 0 && getPrimaryItemId(context) == id; }

    public static boolean isItemTracked(Context context, long id) { return getItemIdSet(context, "item_ids").contains(id); }

    /**
     * Parses the stored strings into a new set of Longs and skips entries that are not valid
     * longs. Because the set is new, changing it does not alter the stored preference.
     */
    public static HashSet getItemIdSet(Context context, String key) {
        HashSet<Long> ids = new HashSet<>();
        Iterator<String> iterator = getPrefs(context).getStringSet(key, Collections.emptySet()).iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            try {
                ids.add(Long.parseLong(value));
            } catch (NumberFormatException ignored) { }
        }
        return ids;
    }

    /**
     * Returns the tracked ids plus the primary when it is enabled and positive. The primary is
     * added even if it has been untracked.
     */
    public static HashSet getActiveItemIds(Context context) { HashSet<Long> active = getItemIdSet(context, "item_ids"); long id = getPrimaryItemId(context); if (getPrefs(context).getBoolean("enabled", false) && isPrimaryItem(context, id)) active.add(getPrimaryItemId(context)); return active; }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its halves, keeps the low 29 bits and adds
     * 200000, giving 200000 to 537070911, above 10001. Example: id 5 gives 200005, and id 2^32+1
     * gives 1 XOR 2^32 masked to 0, so 200000.
     */
    public static int toNotificationId(long id) { return 200000 + (int) ((id ^ (id >>> 32)) & 0x1fffffff); }

    /**
     * Ids are stored as decimal strings. apply writes to disk in the background, but reads in the
     * same process see the new set at once.
     */
    public static void saveIdSet(Context context, String key, HashSet ids) { HashSet<String> values = new HashSet<>(); Iterator iterator = ids.iterator(); while (iterator.hasNext()) { long id = ((Long) iterator.next()).longValue(); values.add(String.valueOf(id)); } getPrefs(context).edit().putStringSet(key, values).apply(); }

    /**
     * wasPrimary is read before the primary key is removed; afterwards isPrimaryItem would be
     * false and 10001 would not be cancelled. The method cancels the per-item id, the 10000-based
     * id and, for the primary, 10001, then resyncs.
     */
    public static void cancelItemNotifications(Context context, DatabaseHelper db, long id) { setItemTracked(context, id, false); boolean wasPrimary = isPrimaryItem(context, id); if (wasPrimary) getPrefs(context).edit().remove("primary_item_id").apply(); context.getSystemService(NotificationManager.class).cancel(toNotificationId(id)); context.getSystemService(NotificationManager.class).cancel(10000 + (int) ((id ^ (id >>> 32)) & 0x3fffffff)); if (wasPrimary) context.getSystemService(NotificationManager.class).cancel(10001); syncNotifications(context, db, true); }

    /**
     * The fixed request code 8202 makes every call update or cancel the same alarm. The alarm is
     * armed only while a timer is active or any of the three widget types has an instance. It
     * fires one second after the next day start, even in idle mode.
     */
    public static void scheduleDayRefresh(Context context) { AlarmManager alarmManager = context.getSystemService(AlarmManager.class); PendingIntent pending = PendingIntent.getBroadcast(context, 8202, new Intent(context, LiveTimerReceiver.class).setAction("com.fennolin.app.LIVE_REFRESH_DAY"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); boolean hasTimers = !getActiveItemIds(context).isEmpty(); Context appContext = context.getApplicationContext(); AppWidgetManager widgets = AppWidgetManager.getInstance(appContext); boolean hasWidgets = widgets.getAppWidgetIds(new ComponentName(appContext, FennoLinWidget.class)).length > 0 || widgets.getAppWidgetIds(new ComponentName(appContext, FennoLinQuickWidget.class)).length > 0 || widgets.getAppWidgetIds(new ComponentName(appContext, FennoLinHistoryWidget.class)).length > 0; if (!hasTimers && !hasWidgets) { alarmManager.cancel(pending); return; } alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeFormat.nextDayStart(System.currentTimeMillis(), TimeZone.getDefault()) + 1000L, pending); }

    /**
     * Read-modify-write of the tracked set. Adding an id that is already present, or removing one
     * that is absent, still rewrites the set.
     */
    public static void setItemTracked(Context context, long id, boolean tracked) { HashSet<Long> ids = getItemIdSet(context, "item_ids"); if (tracked) ids.add(id); else ids.remove(id); saveIdSet(context, "item_ids", ids); }

    /**
     * With refreshExisting false, notifications already showing are left as they are and only
     * missing ones are posted; with true, every one is rebuilt.
     */
    public static void syncNotifications(Context context, DatabaseHelper db, boolean refreshExisting) {
        SharedPreferences prefs = getPrefs(context);
        // A single id under the item_id key is moved into the tracked set and the key removed, so
        // this step acts at most once.
        long legacyId = prefs.getLong("item_id", 0L);
        if (legacyId > 0) {
            setItemTracked(context, legacyId, true);
            prefs.edit().remove("item_id").apply();
        }
        // The first time a primary exists without the marker key, enabled is switched on and the
        // marker is written. Later changes to enabled are then left alone.
        if (getPrimaryItemId(context) > 0 && !prefs.contains("enabled_explicit_v2")) prefs.edit().putBoolean("enabled", true).putBoolean("enabled_explicit_v2", true).apply();
        if (getPrimaryItemId(context) > 0) setItemTracked(context, getPrimaryItemId(context), true);
        HashSet<Long> ids = getItemIdSet(context, "item_ids");
        long primaryId = getPrimaryItemId(context);
        boolean enabled = getPrefs(context).getBoolean("enabled", false) && primaryId > 0;
        if (enabled) ids.add(primaryId);
        // Keeps only ids whose item still exists and untracks the rest. setItemTracked can write
        // during the loop because ids is a separate copy.
        HashSet<Long> next = new HashSet<>();
        Iterator<Long> idIterator = ids.iterator();
        while (idIterator.hasNext()) {
            long item = idIterator.next().longValue();
            ItemRecord found = db.findItem(item);
            if (found != null) next.add(item);
            else setItemTracked(context, item, false);
        }
        // If the primary item has been deleted, the primary is cleared and the rest of the pass
        // treats it as disabled.
        if (primaryId > 0 && db.findItem(primaryId) == null) {
            getPrefs(context).edit().remove("primary_item_id").apply();
            primaryId = 0L;
            enabled = false;
        }
        // && binds tighter than ||, so the permission check applies only from API 33 while the
        // app-level switch applies on every version. When either blocks, nothing is posted or
        // cancelled; only the day alarm is updated.
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED || !new NotificationHelper(context).manager.areNotificationsEnabled()) { scheduleDayRefresh(context); return; }
        createNotificationChannels(context);
        boolean primaryAllowed = isChannelEnabled(context, "active_timers_v2");
        boolean secondaryAllowed = isChannelEnabled(context, "log_timers_silent_v3");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Every live id and every id posted last time has its 10000-based notification cancelled;
        // nothing in this class posts under those ids.
        Iterator iterator = new HashSet(next).iterator();
        while (iterator.hasNext()) {
            long removedId = ((Long) iterator.next()).longValue();
            manager.cancel(10000 + (int)((removedId ^ (removedId >>> 32)) & 0x3fffffff));
        }
        iterator = new HashSet(getItemIdSet(context, "posted_item_ids")).iterator();
        while (iterator.hasNext()) {
            long legacySecondary = ((Long) iterator.next()).longValue();
            manager.cancel(10000 + (int)((legacySecondary ^ (legacySecondary >>> 32)) & 0x3fffffff));
        }
        // Ids posted last time that are no longer live lose their per-item notification.
        iterator = new HashSet(getItemIdSet(context, "posted_item_ids")).iterator();
        while (iterator.hasNext()) {
            long previous = ((Long) iterator.next()).longValue();
            if (!next.contains(previous)) manager.cancel(toNotificationId(previous));
        }
        if (!enabled) manager.cancel(10001);
        Iterator<Long> itemIterator = next.iterator();
        while (itemIterator.hasNext()) {
            long current = itemIterator.next().longValue();
            ItemRecord item = db.findItem(current);
            // An item with no positive latestTime has nothing to count from, so its notifications
            // are removed.
            if (item == null || item.latestTime <= 0) {
                manager.cancel(toNotificationId(current));
                if (enabled && current == primaryId) manager.cancel(10001);
                continue;
            }
            long itemId = item.id;
            long tracked = item.latestTime;
            boolean primary = enabled && current == primaryId;
            // The primary posts on 10001 in the default-importance channel. It is ongoing, has the
            // status category and runs a chronometer from latestTime.
            if (primary && primaryAllowed) {
                boolean postedPrimary = isNotificationActive(context, 10001);
                if (!refreshExisting && postedPrimary) continue;
                NotificationBuilder n = buildNotification(context, db, "active_timers_v2", item, 10001);
                n.notification.when = tracked; n.usesChronometer = true; n.setFlag(Notification.FLAG_ONGOING_EVENT, true); n.category = "status";
                // On API 36 and above an extra asks the system to promote the ongoing
                // notification.
                if (Build.VERSION.SDK_INT >= 36) {
                    Bundle extras = n.extras != null ? n.extras : (n.extras = new Bundle());
                    extras.putBoolean("android.requestPromotedOngoing", true);
                }
                context.getSystemService(NotificationManager.class).notify(10001, n.build());
                // The item's per-item notification is cancelled so the primary item does not show
                // twice.
                context.getSystemService(NotificationManager.class).cancel(toNotificationId(itemId));
            } else if (isItemTracked(context, current) && secondaryAllowed) {
                if (primary) manager.cancel(10001);
                boolean postedSecondary = isNotificationActive(context, toNotificationId(itemId));
                if (!refreshExisting && postedSecondary) continue;
                NotificationBuilder n = buildNotification(context, db, "log_timers_silent_v3", item, toNotificationId(itemId));
                n.notification.when = tracked; n.usesChronometer = true; n.setFlag(Notification.FLAG_ONGOING_EVENT, false); n.priority = -1;
                context.getSystemService(NotificationManager.class).notify(toNotificationId(itemId), n.build());
            } else {
                manager.cancel(toNotificationId(current));
                if (primary) manager.cancel(10001);
            } }
        // The next pass compares against this set to cancel items that drop out.
        saveIdSet(context, "posted_item_ids", next);
        scheduleDayRefresh(context);
    }

    /**
     * Matches on both the notification id and this app's package name.
     */
    public static boolean isNotificationActive(Context context, int id) { NotificationManager manager = context.getSystemService(NotificationManager.class); for (StatusBarNotification active : manager.getActiveNotifications()) { if (id == active.getId() && context.getPackageName().equals(active.getPackageName())) return true; } return false; }

    /**
     * Creating a channel that already exists keeps the importance and sound the user chose, so
     * this can run on every sync and status check. The channel with the unsuffixed id is deleted.
     */
    public static void createNotificationChannels(Context context) { NotificationManager manager = context.getSystemService(NotificationManager.class); NotificationChannel primary = new NotificationChannel("active_timers_v2", "Live status timer", NotificationManager.IMPORTANCE_DEFAULT); primary.setDescription("Optional Primary Log elapsed timer"); primary.setSound(null, null); primary.enableVibration(false); manager.createNotificationChannel(primary); manager.deleteNotificationChannel("active_timers"); NotificationChannel secondary = new NotificationChannel("log_timers_silent_v3", "Secondary log timers", NotificationManager.IMPORTANCE_LOW); secondary.setDescription("Silent drawer-only timers for selected secondary logs"); secondary.setSound(null, null); secondary.enableVibration(false); secondary.setShowBadge(false); manager.createNotificationChannel(secondary); }
}
