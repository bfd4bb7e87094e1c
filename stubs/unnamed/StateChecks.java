// Stand-in for CameraX's renderer state checks: only the members this project calls.
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
