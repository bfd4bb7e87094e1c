// Stand-in for the shared throw and log helpers that R8 merged into one class: only the members this project calls.
package unnamed;

import android.graphics.Insets;
import android.util.Log;

/** Each failing check throws with the given message; logError only logs. */
public final class Logger3 {
    private Logger3() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String prefix, String detail, Exception cause) {
        throw new IllegalStateException(prefix + detail, cause);
    }

    public static void warn(String a, Object b, String c, Class d) {
        throw new IllegalArgumentException(a + b + c + d);
    }

    public static void reportError(String message) {
        throw new SecurityException(message);
    }

    public static void logError(String message) {
        Log.e("FennoLin", message);
    }

    public static int leftOf(Insets insets) {
        return insets.left;
    }

    public static int topOf(Insets insets) {
        return insets.top;
    }

    public static int rightOf(Insets insets) {
        return insets.right;
    }
}
