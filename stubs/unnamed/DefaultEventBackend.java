// Stand-in for the event transport's CCT backend (no backend sends anything here): only the members this project calls.
package unnamed;

public final class DefaultEventBackend implements EventBackend {
    /** Adds no metadata: no event leaves the device here. */
    public final TransportEvent decorate(TransportEvent event) {
        return event;
    }
}
