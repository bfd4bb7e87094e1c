// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** One log statement: where it was made, its arguments and its metadata. */
public class LogRecordData {
    public LogSite logSite;
    public Object[] arguments;
    public KeyValueStore metadata;

    public KeyValueStore metadata() {
        return this.metadata;
    }
}
