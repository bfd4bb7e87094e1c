/*
 * Chooses the label for a picked time, so a time at the current moment reads as a word rather than
 * a timestamp.
 */
package unnamed;

import com.fennolin.app.MainActivity;

/** The time a log form shows for a picked time, as its other time labels do. */
public final class DateKeys {
    private DateKeys() {
    }

    /** "Now" within a minute of now, else the date and time. */
    public static String formatTime(long timeMillis, long nowMillis) {
        // The gap is taken both ways, so a time 30000 ms ahead or behind shows "Now"; at exactly
        // 60000 ms the date is shown.
        return Math.abs(nowMillis - timeMillis) < 60000L ? "Now" : MainActivity.formatTime(timeMillis);
    }
}
