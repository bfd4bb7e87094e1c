// Stand-in for protobuf-lite's UnsafeUtil array offsets: only the members this project calls.
package unnamed;

public final class UnsafeOffsets {
    /** No unsafe access here (see UnsafeFlags), so arrays are indexed from 0. */
    public static final int baseOffset = 0;

    private UnsafeOffsets() {
    }
}
