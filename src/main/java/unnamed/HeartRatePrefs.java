/*
 * Reads one int per item from a private preferences file, keyed by the item id; item 42, for
 * example, reads the key item_42.
 */
package unnamed;

import android.content.Context;

/** The per-item delay after which a heart rate is captured after a log (MetricsIntervalListener writes it). */
public final class HeartRatePrefs {
    private HeartRatePrefs() {
    }

    /** Seconds; 0 (the default) is off. */
    public static int afterDelaySeconds(Context context, long itemId) {
        return context.getSharedPreferences("after-heart-rate-v1", Context.MODE_PRIVATE).getInt("item_" + itemId, 0);
    }
}
