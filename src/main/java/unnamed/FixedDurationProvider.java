/*
 * Timeout policy with a fixed timeout. Errors of kind 1 are not retried; every other kind is
 * retried after a delay.
 */
package unnamed;

public final class FixedDurationProvider implements TimeoutPolicy {
    public final long timeoutMillis;

    public FixedDurationProvider(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final RetryPolicy start(ErrorInfo errorInfo) {
        return errorInfo.kind == 1 ? RetryPolicy.NO_RETRY : RetryPolicy.RETRY_AFTER_DELAY;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
