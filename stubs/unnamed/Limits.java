// Stand-in for the SQLite helper's constants: only the members this project calls.
package unnamed;

public final class Limits {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int QUERY_LIMIT = 0;

    private Limits() {
    }
}
