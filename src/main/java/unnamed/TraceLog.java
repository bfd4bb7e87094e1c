/*
 * Logging helpers that prefix the tag with "TRuntime." and write only when that tag is loggable at
 * DEBUG (3) or ERROR (6). logDebug formats a single argument into its message.
 */
package unnamed;

import android.util.Log;

public abstract class TraceLog {
    public static void logDebug(String tag, String format, Object arg) {
        String concat = "TRuntime.".concat(tag);
        if (Log.isLoggable(concat, 3)) {
            Log.d(concat, String.format(format, new Object[]{arg}));
        }
    }

    public static void logError(String tag, String message, Exception exc) {
        String concat = "TRuntime.".concat(tag);
        if (Log.isLoggable(concat, 6)) {
            Log.e(concat, message, exc);
        }
    }
}
