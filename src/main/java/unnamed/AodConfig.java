/*
 * Holds thirteen immutable int settings, and the constructor swaps a zero in any argument for a
 * fixed default for that field. fromMode picks one of several fixed presets from a mode number.
 * withTiming copies an instance with a new interval, density and display mode. toString renders
 * four fields through AodEnums lookups and a fixed display-mode table.
 */
package unnamed;

import java.util.Locale;

public final class AodConfig {
    public final int ceiling;
    public final int count;
    public final int delay;
    public final int density;
    public final int displayMode;
    public final int interval;
    public final int level;
    public final int repeat;
    public final int step;
    public final int threshold;
    public final int timeout;
    public final int type;
    public final int window;

    /**
     * Parameters come in a different order from the alphabetically sorted fields, so callers must
     * follow this list. Passing all zeros gives type 7, interval 1, density 1, displayMode 3,
     * timeout 3, delay 4, count 2, threshold 2, level 2, step 3, ceiling 4, window 3 and repeat 2.
     */
    public AodConfig(int type, int interval, int density, int displayMode,
                     int timeout, int delay, int count, int threshold,
                     int level, int step, int ceiling, int window, int repeat) {
        this.type = (type == 0) ? 7 : type;
        this.interval = (interval == 0) ? 1 : interval;
        this.density = (density == 0) ? 1 : density;
        this.displayMode = (displayMode == 0) ? 3 : displayMode;
        this.timeout = (timeout == 0) ? 3 : timeout;
        this.delay = (delay == 0) ? 4 : delay;
        this.count = (count == 0) ? 2 : count;
        this.threshold = (threshold == 0) ? 2 : threshold;
        this.level = (level == 0) ? 2 : level;
        this.step = (step == 0) ? 3 : step;
        this.ceiling = (ceiling == 0) ? 4 : ceiling;
        this.window = (window == 0) ? 3 : window;
        this.repeat = (repeat == 0) ? 2 : repeat;
    }

    public static AodConfig fromMode(int mode) {
        // Modes 0 and 7 are turned into 2 before the lookup, so no preset built here has type 7.
        if (mode == 0 || mode == 7) {
            mode = 2;
        }
        switch (Strings.codeOf(mode)) {
            case 0:
                return new AodConfig(mode, 1, 2, 1, 3, 2, 1, 1, 1, 3, 4, 1, 1);
            case 1:
            // Case 1 and every unmatched code share this preset, which matches the all-zero
            // defaults except that type is 2 instead of 7.
            default:
                return new AodConfig(2, 1, 1, 3, 3, 4, 2, 2, 2, 3, 4, 3, 2);
            case 2:
                return new AodConfig(mode, 1, 3, 3, 3, 3, 2, 2, 2, 3, 4, 3, 3);
            case 3:
                return new AodConfig(mode, 1, 2, 3, 2, 5, 2, 2, 2, 3, 4, 2, 2);
            case 4:
                return new AodConfig(mode, 1, 2, 3, 2, 2, 1, 1, 1, 3, 5, 2, 1);
            case 5:
                return new AodConfig(mode, 2, 3, 1, 2, 2, 1, 1, 1, 2, 4, 1, 1);
        }
    }

    /**
     * Sets type back to 7 and keeps the other ten fields; a zero interval, density or display mode
     * still falls back to 1, 1 or 3.
     */
    public final AodConfig withTiming(int interval, int density, int displayMode) {
        return new AodConfig(7, interval, density, displayMode,
                this.timeout, this.delay, this.count, this.threshold,
                this.level, this.step, this.ceiling, this.window, this.repeat);
    }

    public final String toString() {
        String typeName = AodEnums.presetKey(type);
        String intervalName = AodEnums.layoutKey(interval);
        String densityName = AodEnums.densityKey(density);
        String modeName;
        // Only display modes 1 to 3 have names; any other value makes toString throw
        // NullPointerException.
        if (displayMode == 1) {
            modeName = "OFF";
        } else if (displayMode == 2) {
            modeName = "FULL_COLOR";
        } else if (displayMode == 3) {
            modeName = "OLED_MONO";
        } else {
            throw new NullPointerException();
        }
        return String.format(Locale.US, "AodConfig{%s,%s,%s,%s}",
                typeName,
                intervalName,
                densityName,
                modeName);
    }
}
