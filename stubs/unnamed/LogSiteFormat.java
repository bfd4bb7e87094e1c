// Stand-in for the logging library's log-site formatting: only the members this project calls.
package unnamed;

public final class LogSiteFormat {
    private LogSiteFormat() {
    }

    /**
     * Appends "Class.method:line" and answers true, or appends nothing and answers false for a log
     * site with no class. The leading int (callers pass 2) is not used here.
     */
    public static boolean appendLogSite(int unused, LogSite logSite, StringBuilder out) {
        String className = logSite.getClassName();
        if (className == null || className.isEmpty()) return false;
        out.append(className).append('.').append(logSite.getMethodName()).append(':').append(logSite.getLineNumber());
        return true;
    }
}
