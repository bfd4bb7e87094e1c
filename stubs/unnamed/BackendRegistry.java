// Stand-in for the event transport's backend registry: only the members this project calls.
package unnamed;

/** Backends come from the manifest's transport discovery entries, and this app declares none. */
public final class BackendRegistry {
    /** The backend registered under the name: none here, so no event leaves the device. */
    public EventBackend get(String name) {
        return null;
    }
}
