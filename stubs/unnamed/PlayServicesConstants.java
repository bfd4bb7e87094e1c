// Stand-in for the Play services client version constant: only the members this project calls.
package unnamed;

public final class PlayServicesConstants {
    /** The Play services version this client is built against. */
    public static final int CLIENT_VERSION = 12451000;

    private PlayServicesConstants() {
    }
}
