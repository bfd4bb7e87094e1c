// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

/** A logged event of the given kind with its payload. */
public final class EventProxy {
    public final byte kind;
    public Object payload;

    public EventProxy(byte kind) {
        this.kind = kind;
    }
}
