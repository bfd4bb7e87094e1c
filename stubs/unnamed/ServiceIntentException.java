// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

/** The service intent could not be resolved; result says why. */
public final class ServiceIntentException extends Exception {
    public final Event result;

    public ServiceIntentException(Event result) {
        this.result = result;
    }
}
