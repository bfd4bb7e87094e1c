// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

/** A module log event with its flags and API level. */
public final class LogEventRequest {
    public final int kind;
    public EventFlags flags;
    public EventProxy event;
    public int apiLevel;

    public LogEventRequest(int kind) {
        this.kind = kind;
    }
}
