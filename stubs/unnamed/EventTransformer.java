// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** Turns a logged message into the payload sent; kind names which message. */
public final class EventTransformer {
    public final byte kind;

    public EventTransformer(byte kind) {
        this.kind = kind;
    }
}
