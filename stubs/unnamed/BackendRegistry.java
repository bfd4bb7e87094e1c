// Stand-in for the event transport's backend registry: only the members this project calls.
package unnamed;

public final class BackendRegistry {
    /** No transport backend is installed on this host (no network), so no name is registered. */
    public final EventBackend get(String name) {
        return null;
    }
}
