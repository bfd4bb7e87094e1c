/*
 * Loads the heart-rate display settings stored in the "hr_style" preferences and offers helpers
 * that pick a text color and build a label for a reading. fromPreferences swaps any missing,
 * unknown or out-of-range stored value for a default, so a stale or corrupt entry never fails the
 * load. icon and color are indexes into the static ICONS and COLOR_VALUES arrays, and colorForBpm
 * and formatBpm look them up directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.fennolin.app.MainActivity;

public final class HeartRateStyle {
    public final Severity sizeMode;
    public final SourceKind position;
    /**
     * Index into ICONS rather than a glyph; fromPreferences clamps it, but the constructor does
     * not check it, so direct callers must pass 0 to ICONS.length-1.
     */
    public final int icon;
    /**
     * Index into COLOR_VALUES and COLOR_NAMES rather than a packed color; it has the same range
     * rule as icon.
     */
    public final int color;
    public final boolean liveTag;

    public HeartRateStyle(Severity sizeMode, SourceKind position, int icon, int color, boolean liveTag) {
        this.sizeMode = sizeMode;
        this.position = position;
        this.icon = icon;
        this.color = color;
        this.liveTag = liveTag;
    }

    public static HeartRateStyle fromPreferences(MainActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("hr_style", Context.MODE_PRIVATE);
        String sizeName = prefs.getString("size", null);
        Severity sizeMode = Severity.K;
        if (sizeName != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that is not a constant, so a
                // stored name that no longer exists leaves the default K.
                sizeMode = Severity.valueOf(sizeName);
            } catch (IllegalArgumentException e) {
            }
        }

        String posName = prefs.getString("position", null);
        SourceKind position = SourceKind.TOP;
        if (posName != null) {
            try {
                position = SourceKind.valueOf(posName);
            } catch (IllegalArgumentException e) {
            }
        }

        int iconStored = prefs.getInt("icon", 0);
        // A stored index outside the table, such as 9 with 8 icons, falls back to 0 instead of
        // failing later in formatBpm.
        int icon = iconStored >= 0 && iconStored < ICONS.length ? iconStored : 0;

        int colorStored = prefs.getInt("color", 0);
        int color = colorStored >= 0 && colorStored < COLOR_VALUES.length ? colorStored : 0;

        return new HeartRateStyle(sizeMode, position, icon, color, prefs.getBoolean("live_tag", true));
    }

    public final int colorForBpm(Integer bpm) {
        if (bpm == null) {
            return Color.rgb(90, 95, 105);
        }
        int fixed = COLOR_VALUES[this.color];
        // A zero entry marks the BPM-driven choice: with index 5, a reading of 72 gives teal, 95
        // gives amber and 120 gives red.
        if (fixed != 0) {
            return fixed;
        }
        return bpm < 80 ? Color.rgb(40, 220, 205) : bpm < 110 ? Color.rgb(255, 184, 0) : Color.rgb(255, 72, 88);
    }

    public final String formatBpm(Integer bpm, boolean compact) {
        String prefix = compact ? ICONS[this.icon] + "  " : "";
        // A null reading shows "-- BPM" with no live tag; compact, icon 0, 72 and liveTag give "♥
        // 72 BPM  ·  LIVE".
        return bpm == null ? prefix + "-- BPM" : prefix + bpm + " BPM" + (this.liveTag ? "  ·  LIVE" : "");
    }

    public static final String[] ICONS = {"♥", "❤️", "💓", "💗", "🫀", "⚡", "🔥", "♡"};
    /**
     * Parallel to COLOR_VALUES, so both arrays must keep the same order and length.
     */
    public static final String[] COLOR_NAMES = {"Teal", "Red", "Pink", "Amber", "White", "Pulse (by BPM)"};
    public static final int[] COLOR_VALUES = {Color.rgb(40, 220, 205), Color.rgb(255, 72, 88), Color.rgb(255, 105, 180), Color.rgb(255, 184, 0), Color.rgb(235, 238, 245), 0};
}
