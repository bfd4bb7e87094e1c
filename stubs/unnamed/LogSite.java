// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** Where a log statement was made. */
public abstract class LogSite {
    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();
}
