// Stand-in for AndroidX tracing constants: only the members this project calls.
package unnamed;

public final class TraceConstants {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int a = 0;

    private TraceConstants() {
    }
}
