// Stand-in for the logging library's Android tag and priority helpers: only the members this project calls.
package unnamed;

import android.util.Log;

public final class LogTags {
    private LogTags() {
    }

    /** The logger name's simple part, cut to the 23 characters Android tags allow. */
    public static String toTag(String loggerName) {
        String name = loggerName.substring(loggerName.lastIndexOf('.') + 1);
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    /** The backend is created for INFO (its callers pass no level), so records go out at Log.INFO. */
    public static int priority() {
        return Log.INFO;
    }
}
