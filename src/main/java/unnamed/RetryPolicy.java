/*
 * Immutable retry decision: whether to retry, after what delay, and whether to finish quietly
 * instead; shared constants cover the common cases.
 */
package unnamed;

public final class RetryPolicy {
    public static final RetryPolicy NO_RETRY = new RetryPolicy(false, 0L, false);
    public static final RetryPolicy RETRY_AFTER_DELAY = new RetryPolicy(true, 500L, false);
    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;

    static {
        new RetryPolicy(true, 100L, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy(false, 0L, true);
    }

    /** Should the request be retried. */
    public final boolean shouldRetry;
    /** Retry delay. */
    public final short delayMillis;
    /**
     * Completes the request without raising an error.
     */
    public final boolean completeWithoutFailure;

    public RetryPolicy(boolean shouldRetry, long delay, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        // The delay is narrowed to a short, so only values up to 32767 ms keep their value; 500
        // and 100 fit.
        this.delayMillis = (short) delay;
        if (completeWithoutFailure) {
            // Completing without failure and retrying are exclusive; this check receives
            // !shouldRetry as its condition.
            Checks.checkArgument(
                    "shouldRetry must be false when completeWithoutFailure is set to true",
                    !shouldRetry);
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
