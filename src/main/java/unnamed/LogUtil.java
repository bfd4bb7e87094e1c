/*
 * Logs debug, warning and error messages through android.util.Log when the priority reaches
 * minLevel or Log.isLoggable enables the tag.
 */
package unnamed;

import android.util.Log;

public abstract class LogUtil {
    /**
     * The default Log.DEBUG lets debug, warn and error messages through; raising it to Log.ERROR
     * leaves debug and warn to Log.isLoggable.
     */
    public static byte minLevel = Log.DEBUG;

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag)) {
            Log.d(tag, message);
        }
    }

    public static boolean isLoggable(int priority, String tag) {
        // Either condition is enough; minLevel is checked first, so Log.isLoggable is called only
        // for priorities below it.
        return minLevel <= priority || Log.isLoggable(tag, priority);
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR, tag)) {
            Log.e(tag, message);
        }
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        if (isLoggable(Log.ERROR, tag)) {
            Log.e(tag, message, cause);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN, tag)) {
            Log.w(tag, message);
        }
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        if (isLoggable(Log.WARN, tag)) {
            Log.w(tag, message, cause);
        }
    }
}
