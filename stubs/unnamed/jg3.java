// Stand-in for a message type of the event transport's log encoder registry: only the members this project calls.
package unnamed;

/** An error event: its options (a) and error code (b). */
public final class jg3 {
    public final Object a;
    public final Object b;

    public jg3(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
