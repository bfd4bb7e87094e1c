// Stand-in for the flag library's registry: only the members this project calls.
package unnamed;

public final class FlagRegistry {
    /** Read only to load the class; nothing hangs on the value. */
    public static final Object state = new Object();

    private FlagRegistry() {
    }
}
