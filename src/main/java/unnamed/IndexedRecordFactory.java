/*
 * Produces, for an int argument, a new HeartRateStyle that copies the captured style and replaces
 * one field with a value taken from that int. The mode byte chooses the field: 0 replaces the
 * Severity, 1 the SourceKind, 2 the icon, and any other mode the colour. liveTag is always copied
 * unchanged, and the captured style is only read, never changed.
 */
package unnamed;

import android.net.Uri;

import com.fennolin.app.MainActivity;

import java.util.function.IntFunction;

public final class IndexedRecordFactory implements IntFunction {

    public final byte mode;
    /**
     * The template whose fields are copied into each result.
     */
    public final HeartRateStyle style;

    public IndexedRecordFactory(HeartRateStyle heartRateStyle, byte mode) {
        this.mode = mode;
        this.style = heartRateStyle;
    }

    @Override
    public final Object apply(int i) {
        byte mode = this.mode;
        HeartRateStyle heartRateStyle = this.style;
        switch (mode) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The int is used as an enum ordinal. For example, apply(0) picks the first
                // Severity constant, and an int outside 0 to values().length - 1 throws
                // ArrayIndexOutOfBoundsException.
                Severity unit = Severity.values()[i];
                SourceKind bodyPosition = heartRateStyle.position;
                int icon = heartRateStyle.icon;
                int color = heartRateStyle.color;
                boolean liveTag = heartRateStyle.liveTag;
                return new HeartRateStyle(unit, bodyPosition, icon, color, liveTag);
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The constructor order is size mode, position, icon, colour, liveTag, and each
                // case puts the int into exactly one of these slots.
                Severity unit = heartRateStyle.sizeMode;
                // Same ordinal rule, applied to SourceKind.
                SourceKind bodyPosition = SourceKind.values()[i];
                int icon = heartRateStyle.icon;
                int color = heartRateStyle.color;
                boolean liveTag = heartRateStyle.liveTag;
                return new HeartRateStyle(unit, bodyPosition, icon, color, liveTag);
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                Severity unit = heartRateStyle.sizeMode;
                SourceKind bodyPosition = heartRateStyle.position;
                int color = heartRateStyle.color;
                boolean liveTag = heartRateStyle.liveTag;
                // The int goes into the icon slot as it is, with no range check.
                return new HeartRateStyle(unit, bodyPosition, i, color, liveTag);
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                Severity unit = heartRateStyle.sizeMode;
                SourceKind bodyPosition = heartRateStyle.position;
                int icon = heartRateStyle.icon;
                boolean liveTag = heartRateStyle.liveTag;
                // The int goes into the colour slot as it is. For example, apply(5) in this mode
                // returns a copy whose colour is 5.
                return new HeartRateStyle(unit, bodyPosition, icon, i, liveTag);
            }
        }
    }
}
