// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

/** A logged result: what it holds, the event built for it, and whether it is urgent. */
public final class Result2 extends SuppliedResult {
    public final Object holder;
    public final int kind;
    public Object builder;
    public boolean urgent;

    public Result2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** The wire form of a logged result is not part of this stand-in. */
    public final byte[] toByteArray() {
        throw new UnsupportedOperationException("usage events are not encoded here");
    }
}
