// Stand-in for the coroutine runtime's buffered-channel constants (short name): only the members this project calls.
package unnamed;

public final class cf {
    /** Slots per channel segment. */
    public static final int b = 32;

    // Slot state markers, compared by identity.
    public static final Object d = new Object();
    public static final Object f = new Object();
    public static final Object g = new Object();
    public static final Object i = new Object();
    public static final Object j = new Object();
    public static final Object k = new Object();
    public static final Object l = new Object();
}
