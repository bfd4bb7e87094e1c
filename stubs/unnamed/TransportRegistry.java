// Stand-in for the event transport runtime, under the name the ML Kit logger gives it: only the members this project calls.
package unnamed;

/** Hands out the shared EventTransportRuntime's factories; no network here, so nothing is uploaded. */
public final class TransportRegistry {
    private static final TransportRegistry INSTANCE = new TransportRegistry();

    /** Throws until EventTransportRuntime.initialize has run. */
    public static TransportRegistry get() {
        EventTransportRuntime.getInstance();
        return INSTANCE;
    }

    /** A factory for the default destination, held in an ExecutorProvider as its callers take it. */
    public ExecutorProvider create(Encodings destination) {
        // destination is ignored; the transport runtime's newFactory builds for the destination
        // passed.
        return new ExecutorProvider(null, EventTransportRuntime.getInstance().newFactory(TransportDestinations.CCT));
    }
}
