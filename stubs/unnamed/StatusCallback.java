// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

/** A capture result as the camera code reads it. */
public interface StatusCallback {
    NetworkProfile getRef();

    long getTimestamp();

    ResultSource getSource();

    ResultKind getKind();

    ResultQuality getQuality();

    /** Results are keyed by their timestamp. */
    default long getKey() {
        return getTimestamp();
    }

    /** The tags the capture request carried. */
    default NetworkProfile getNetworkInfo() {
        return getRef();
    }

    default long getEventTimeMs() {
        return getTimestamp();
    }
}
