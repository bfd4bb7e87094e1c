// Stand-in for the Google Fit client connection: only the members this project calls.
package unnamed;

/** The Google Fit connection. Play services are not available on this host, so it never connects. */
public final class GoogleFitConnector {
    /** onConnected runs once connected: never, here. */
    public void connect(Runnable onConnected) {
    }
}
