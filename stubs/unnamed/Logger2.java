// Stand-in for a class R8 merged from library error helpers: only the members this project calls.
package unnamed;

import android.view.WindowInsets;

public final class Logger2 {
    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logMalformed() {
        throw new IllegalArgumentException("Malformed varint");
    }

    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    /** Insets with nothing left to apply. */
    public static WindowInsets emptyInsets() {
        return WindowInsets.CONSUMED;
    }
}
