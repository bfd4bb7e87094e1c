/*
 * Reads and writes the three live-heart-rate options in one private preferences file; load returns
 * an immutable snapshot, so a caller that keeps one sees a later save only after loading again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * "Live heart rate on log": whether logs take the companion app's heart rate, whether the app is
 * asked for a fresh reading, and how old (milliseconds) a reading may be.
 */
public final class BpmSettings {
    public final boolean attachToLogs;
    public final boolean nudgeBridge;
    public final long freshness;

    BpmSettings(boolean attachToLogs, boolean nudgeBridge, long freshness) {
        this.attachToLogs = attachToLogs;
        this.nudgeBridge = nudgeBridge;
        this.freshness = freshness;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("live_heart_rate", Context.MODE_PRIVATE);
    }

    public static BpmSettings load(Context context) {
        SharedPreferences p = prefs(context);
        // Defaults for a first run: nothing attached, no nudging, and a 60000 ms (one minute)
        // freshness window.
        return new BpmSettings(p.getBoolean("attach_to_logs", false), p.getBoolean("nudge_bridge", false), p.getLong("freshness_ms", 60000L));
    }

    public static void save(Context context, boolean attachToLogs, boolean nudgeBridge, long freshnessMillis) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after this already sees the new values.
        prefs(context).edit().putBoolean("attach_to_logs", attachToLogs).putBoolean("nudge_bridge", nudgeBridge).putLong("freshness_ms", freshnessMillis).apply();
    }
}
