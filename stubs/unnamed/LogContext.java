// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** A log statement of one logger: its metadata, written to the logger's backend by log(). */
public final class LogContext implements LogApi {
    public final ValueHolder logger;
    public final Metadata metadata = new Metadata();

    public LogContext(ValueHolder logger) {
        this.logger = logger;
        this.metadata.entries = new Object[8];
    }

    public final void put(TypedKey key, Object value) {
        this.metadata.put(key, value);
    }

    @Override
    public final void log() {
        LogRecordData record = new LogRecordData();
        record.metadata = this.metadata;
        record.arguments = new Object[]{""};
        ((LogBackend) this.logger.value).log(record);
    }
}
