/*
 * Stateless static helpers: string concatenation, a hash step, a size formula, and lookups from
 * one-based enum codes to names, labels and hours. The lookups read parallel arrays at index code
 * minus one, so a code outside an array's range throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared helpers (R8 merged them into one class): string building, record hash steps, list growth,
 * and the code/ordinal conversions of the app's enums, whose codes run one above their ordinals.
 */
public final class Strings {
    /** Camera states in ordinal order; a state code is its ordinal plus one. */
    static final String[] CAMERA_STATES = {"RELEASED", "RELEASING", "INITIALIZED", "PENDING_OPEN", "CLOSING", "REOPENING_QUIRK", "REOPENING", "OPENING", "OPENED", "CONFIGURED"};

    private Strings() {
    }

    // ---- string building ----

    public static String concat(String a, String b) { return a + b; }
    public static String concat(String a, String b, String c) { return a + b + c; }
    public static String concat(String a, int n, String b) { return a + n + b; }
    /**
     * index goes after a and size after b, so join(2, 5, "item ", " of ") gives "item 2 of 5".
     */
    public static String join(int index, int size, String a, String b) { return a + index + b + size; }
    public static StringBuilder builderOf(String a, int n, String b) { return new StringBuilder(a).append(n).append(b); }
    public static String build(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static String appendAndClose(StringBuilder sb, Object value, char close) { return sb.append(value).append(close).toString(); }

    public static Map unmodifiableMap(Map map) {
        // Copying into a new HashMap first means later changes to the source map don't show
        // through the returned view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static RuntimeException createException(Object options) {
        return new UnsupportedOperationException("No client can be built for options " + options);
    }

    // ---- hash steps of the health records ----

    public static int mixHash(Object value, int hash, int multiplier) { return (value.hashCode() + hash) * multiplier; }

    // ---- list growth: size * num / den + add ----

    public static int scale(int size, int num, int den, int add) { return size * num / den + add; }

    // ---- enum codes (ordinal + 1) ----

    public static int codeOf(int code) { return code - 1; }

    // ---- fasting protocols, codes 1..8; their eating windows are 12, 10, 8, 6, 4, 1, 8 and 0 hours ----

    static final String[] FASTING_NAMES = {"TWELVE_TWELVE", "FOURTEEN_TEN", "SIXTEEN_EIGHT", "EIGHTEEN_SIX", "TWENTY_FOUR", "OMAD", "CIRCADIAN", "EXTENDED"};
    static final String[] FASTING_LABELS = {"12:12", "14:10", "16:8", "18:6", "20:4", "OMAD", "Circadian", "Extended fast"};
    /** The fast a protocol aims for; the extended fast is open-ended and has none. */
    static final int[] FASTING_TARGET_HOURS = {12, 14, 16, 18, 20, 23, 16, 0};

    /**
     * The three fasting arrays must stay in the same order. Code 3, for example, maps to
     * SIXTEEN_EIGHT, "16:8" and 16 hours.
     */
    public static String protocolName(int code) { return FASTING_NAMES[code - 1]; }
    public static String label(int code) { return FASTING_LABELS[code - 1]; }
    public static int targetHours(int code) { return FASTING_TARGET_HOURS[code - 1]; }
    /** The target fast in milliseconds. */
    public static long duration(int code) { return targetHours(code) * 3600000L; }

    /** The haptic style code of a stored style index. */
    public static int hapticStyle(int index) { return index + 1; }

    /**
     * Codes are one-based: 1 gives RELEASED and 10 gives CONFIGURED.
     */
    public static String D(int cameraState) { return CAMERA_STATES[cameraState - 1]; }

    /** A device state as connected_devices stores it (DatabaseHelper.saveDevice). */
    public static int parseState(String stored) { return Integer.parseInt(stored.trim()); }

    /** Sets the title's typeface and adds the view to the card. */
    public static void applyTypeface(String family, int style, TextView title, LinearLayout parent, TextView view) {
        title.setTypeface(Typeface.create(family, style));
        parent.addView(view);
    }
}
