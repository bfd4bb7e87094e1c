// Stand-in for the Google Fit client connection: only the members this project calls.
package unnamed;

/**
 * The Google Fit connection. Its caller connects only once Google Fit's launch intent is found,
 * and no client stands behind it on this host, so there is nothing to wait for.
 */
public final class GoogleFitConnector {
    /** onConnected runs at once. */
    public void connect(Runnable onConnected) {
        onConnected.run();
    }
}
