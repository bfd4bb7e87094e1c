// Stand-in for the CameraX camera open retry decision: only the members this project calls.
package unnamed;

public enum RetryDecision {
    NO_RETRY,
    RETRY,
    COMPLETE_WITHOUT_FAILURE
}
