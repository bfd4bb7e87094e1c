// Stand-in for protobuf-lite's runtime check before raw memory access: only the members this project calls.
package unnamed;

public final class RuntimeInfo {
    /** This stand-in detects no restriction; MemoryAccess offers no raw access anyway. */
    public static boolean isRestricted() {
        return false;
    }
}
