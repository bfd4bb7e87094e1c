package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** More shared helpers R8 merged into one class: string building and enum ordinals. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAll(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static String concat(String a, String b, String c) { return a + b + c; }

    /** Layout presets 1 to 6 by number; 7 is the custom mix the area edits make. */
    public static String presetName(int preset) { return preset == 7 ? "CUSTOM" : "PRESET_" + preset; }

    /** Card layouts 1 to 3, as the customize screen names them. */
    public static String intervalName(int interval) { return new String[]{"AUTO", "LIST", "GRID"}[interval - 1]; }

    /** Densities 1 to 3, as the customize screen names them. */
    public static String densityName(int density) { return new String[]{"AUTO", "COMFORTABLE", "COMPACT"}[density - 1]; }

    public static Map unmodifiableMap(HashMap map) { return Strings.unmodifiableMap(map); }

    public static RuntimeException failureFor(Object message) {
        return new UnsupportedOperationException("Unsupported for " + message.getClass().getName());
    }

    public static void applyTypeface(String family, int style, TextView title, LinearLayout parent, TextView view) {
        Strings.applyTypeface(family, style, title, parent, view);
    }
}
