// Stand-in for protobuf-lite's UnsafeUtil boolean access helpers: only the members this project calls.
package unnamed;

public final class MemoryUtil {
    public static final boolean UNALIGNED = false;

    /** This stand-in sets up no raw memory access (see MemoryAccess), so these are never reached. */
    public static void putBooleanAligned(Object target, long offset, boolean value) {
        throw new UnsupportedOperationException("Raw memory access not available");
    }

    public static void putBooleanUnaligned(Object target, long offset, boolean value) {
        throw new UnsupportedOperationException("Raw memory access not available");
    }

    public static boolean getBooleanAligned(long offset, Object target) {
        throw new UnsupportedOperationException("Raw memory access not available");
    }

    public static boolean getBooleanUnaligned(long offset, Object target) {
        throw new UnsupportedOperationException("Raw memory access not available");
    }
}
