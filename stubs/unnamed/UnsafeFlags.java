// Stand-in for protobuf-lite's UnsafeUtil capability flags: only the members this project calls.
package unnamed;

public final class UnsafeFlags {
    /** This stand-in reaches no sun.misc.Unsafe, so neither fast path is offered. */
    public static final boolean arrayAccess = false;
    public static final boolean bufferAccess = false;

    private UnsafeFlags() {
    }
}
