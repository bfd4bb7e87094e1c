// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** Where a named logger's records go. */
public abstract class LogBackend {
    /** The statement used when nothing would be written: log() does nothing. */
    public static final LogApi NO_OP = () -> {
    };

    public final String name;

    public LogBackend(String name) {
        this.name = name;
    }

    public abstract boolean isLoggable();

    public abstract void log(LogRecordData record);
}
