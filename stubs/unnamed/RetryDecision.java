// Stand-in for TODO: only the members this project calls.
package unnamed;

public enum RetryDecision {
    COMPLETE_WITHOUT_FAILURE, NO_RETRY, RETRY;
}
