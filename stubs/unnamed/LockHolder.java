// Stand-in for the shared lock object: only the members this project calls.
package unnamed;

public final class LockHolder {
    public static LockHolder instance;

    // Synchronized so that concurrent callers create at most one instance.
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LockHolder();
        }
    }
}
