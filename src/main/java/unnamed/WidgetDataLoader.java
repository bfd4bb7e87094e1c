/*
 * Builds what a home-screen widget shows for one widget id. loadWidgetConfig reads that widget's
 * saved choices; buildWidgetState opens a DatabaseHelper, lists visible trackers, picks one by
 * mode, gathers its latest events through loadRecentEvents and adds a recent heart rate, closing
 * the helper afterwards. formatElapsed turns a timestamp into a coarse age label.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class WidgetDataLoader {

    /**
     * Linear scan returning the first item with a matching id, or null when none matches.
     */
    public static ItemSummary findEntryById(ArrayList<ItemSummary> items, long id) {
        for (ItemSummary item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public static WidgetConfig loadWidgetConfig(Context context, int appWidgetId) {
        SharedPreferences preferences = context
                .getApplicationContext()
                .getSharedPreferences("fennolin_widget_system", Context.MODE_PRIVATE);
        // Keys carry the widget id as a suffix; an unknown mode name falls back to PRIMARY instead
        // of failing.
        String modeValue = preferences.getString("mode_" + appWidgetId, WidgetMode.PRIMARY.name());
        WidgetMode mode;
        try {
            mode = WidgetMode.valueOf(modeValue);
        } catch (Exception ignored) {
            mode = WidgetMode.PRIMARY;
        }
        // Defaults: item 0, timer-only off, live heart rate on.
        long itemId = preferences.getLong("item_" + appWidgetId, 0L);
        boolean timerOnly = preferences.getBoolean("timer_only_" + appWidgetId, false);
        boolean showLiveHr = preferences.getBoolean("live_hr_" + appWidgetId, true);
        return new WidgetConfig(mode, itemId, timerOnly, showLiveHr);
    }

    public static String formatElapsed(long timestamp) {
        if (timestamp <= 0L) {
            return "No log recorded";
        }
        // Future timestamps count as zero minutes. Example: 90 minutes ago gives "1 hours
        // elapsed", 47 hours stays in hours, 50 hours gives "2 days elapsed".
        long minutes = Math.max(0L, System.currentTimeMillis() - timestamp) / 60000L;
        if (minutes < 60L) {
            return minutes + " minutes elapsed";
        }
        long hours = minutes / 60L;
        if (hours < 48L) {
            return hours + " hours elapsed";
        }
        return hours / 24L + " days elapsed";
    }

    public static WidgetState buildWidgetState(Context context, int appWidgetId) {
        WidgetConfig config = loadWidgetConfig(context, appWidgetId);
        long selectedItemId = config.itemId;
        WidgetMode mode = config.mode;
        // Closed in the outer finally, after the cursor, on every path.
        DatabaseHelper helper = new DatabaseHelper(context.getApplicationContext(), 0);
        try {
            ArrayList<ItemSummary> items = new ArrayList<>();
            long now = System.currentTimeMillis();
            Cursor cursor = helper.queryAllItems();
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Trackers flagged hidden in the settings prefs are left out entirely,
                    // including from the active list and from lookups by id.
                    if (context.getSharedPreferences("fennolin_settings", Context.MODE_PRIVATE).getBoolean("tracker_hidden_" + id, false)) {
                        continue;
                    }
                    long lastTime = cursor.getLong(2);
                    String unit = cursor.getString(3);
                    String elapsed = "";
                    // The average summary is only computed for trackers with a recorded time;
                    // others keep an empty string.
                    if (lastTime > 0) {
                        AverageSnapshot snapshot = helper.summarize(id, now, unit);
                        elapsed = snapshot.format();
                    }
                    String name = cursor.getString(1);
                    // Column 4 is read but not used.
                    cursor.getString(4);
                    // Columns read: 0 id, 1 name, 2 last time, 3 unit, with 5 and 6 passed as
                    // extra strings.
                    items.add(new ItemSummary(
                            id,
                            lastTime,
                            name,
                            unit,
                            cursor.getString(5),
                            cursor.getString(6),
                            elapsed));
                }
            } finally {
                cursor.close();
            }

            // Keeps cursor order, so ACTIVE mode shows the first logged tracker returned by
            // queryAllItems.
            ArrayList<ItemSummary> active = new ArrayList<>();
            for (ItemSummary item : items) {
                if (item.lastTime > 0L) {
                    active.add(item);
                }
            }
            long primaryItemId = LiveTimerNotifications.getPrimaryItemId(context);
            ItemSummary primary = findEntryById(items, primaryItemId);
            // True when the wanted tracker is missing: a SPECIFIC id above zero that is not
            // listed, or PRIMARY with no primary found. In SPECIFIC mode selected is then null,
            // not the primary.
            boolean fallbackToPrimary = (mode == WidgetMode.SPECIFIC
                    && selectedItemId > 0L
                    && findEntryById(items, selectedItemId) == null)
                    || (mode == WidgetMode.PRIMARY && primary == null);
            ItemSummary selected = primary;
            if (mode == WidgetMode.SPECIFIC) {
                selected = findEntryById(items, selectedItemId);
            } else if (mode == WidgetMode.ACTIVE) {
                selected = active.isEmpty() ? null : active.get(0);
            }
            // No selection yields an empty list without querying events.
            List<String> recentEvents = selected == null ? Collections.<String>emptyList() : loadRecentEvents(helper, selected.id);
            // Display mode 1 forces the timer view, which also suppresses the live heart rate
            // below.
            boolean timerVisible = config.timerOnly || LiveTimerNotifications.getDisplayMode(context) == 1;
            BpmReading liveBpmReading = CollectionArrays.snapshot();
            String liveBpm = "";
            if (config.showLiveHr && !timerVisible) {
                // Readings older than five minutes are not shown.
                if (liveBpmReading != null && now - liveBpmReading.timestamp <= 300000L) {
                    liveBpm = liveBpmReading.bpm + "";
                } else {
                    // Falls back to the stored latest sample, held to the same five-minute window
                    // and rounded to whole bpm; otherwise liveBpm stays empty.
                    HeartRateSample latestHr = helper.getLatestHeartRate();
                    if (latestHr != null && now - latestHr.timestamp <= 300000L) {
                        liveBpm = Math.round(latestHr.bpm) + "";
                    }
                }
            }
            return new WidgetState(selected, active, fallbackToPrimary, timerVisible, liveBpm);
        } finally {
            helper.close();
        }
    }

    public static ArrayList<String> loadRecentEvents(DatabaseHelper helper, long itemId) {
        ArrayList<String> lines = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase()
                .rawQuery("SELECT time,COALESCE(amount,''),COALESCE(unit,'') FROM events WHERE item=? AND hidden=0 ORDER BY time DESC,id DESC LIMIT "
                        + Math.max(1, 3), new String[]{String.valueOf(itemId)});
        try {
            Format timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            while (cursor.moveToNext()) {
                // Each line is the short local time, two spaces, then amount and unit formatted
                // together; a null amount or unit arrives as an empty string through COALESCE.
                lines.add(timeFormat.format(Long.valueOf(cursor.getLong(0))) + "  "
                        + TimeFormat.formatAmount(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return lines;
    }
}
