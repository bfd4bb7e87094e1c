// Stand-in for protobuf-lite's Utf8 constants: only the members this project calls.
package unnamed;

public final class Utf8Constants {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int VALUE = 0;

    private Utf8Constants() {
    }
}
