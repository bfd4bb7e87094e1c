// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** The logger of the lifecycle observer. */
public final class LoggerHolder {
    public static ValueHolder logger;
}
