// Stand-in for the Health Connect client's protocol messages: only the members this project calls.
package unnamed;

public final class k11 {
    /** Parses the message from the service's bytes; Health Connect is not installed here, so no such bytes come. */
    public static k11 p(byte[] bytes) {
        throw new UnsupportedOperationException("Health Connect is not installed");
    }
}
