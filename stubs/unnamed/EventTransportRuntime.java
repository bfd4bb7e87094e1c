// Stand-in for the event transport runtime: only the members this project calls.
package unnamed;

import android.content.Context;

/** No network here: the transports it hands out accept events and upload nothing. */
public final class EventTransportRuntime {
    private static volatile EventTransportRuntime instance;

    private EventTransportRuntime() {
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (EventTransportRuntime.class) {
                if (instance == null) instance = new EventTransportRuntime();
            }
        }
    }

    public static EventTransportRuntime getInstance() {
        EventTransportRuntime runtime = instance;
        if (runtime == null) throw new IllegalStateException("Not initialized!");
        return runtime;
    }

    public Factory newFactory(TransportDestinations destination) {
        return new Factory();
    }

    public static final class Factory {
        /**
         * Accepts any encoding; the library's factory throws IllegalArgumentException for one its
         * destination does not support.
         */
        public Transport getTransport(String logSource, Encoding encoding, EventTransformer transformer) {
            return event -> { };
        }
    }
}
