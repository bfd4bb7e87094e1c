// Stand-in for the event transport's event-store cursor callback: only the members this project calls.
package unnamed;

public final class CursorCallback {
    public final Object store;
    public final Object map;
    public final Object accumulator;
    public final byte kind;

    public CursorCallback(Object store, Object map, Object accumulator, byte kind) {
        this.store = store;
        this.map = map;
        this.accumulator = accumulator;
        this.kind = kind;
    }
}
