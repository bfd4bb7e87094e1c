// Stand-in for CameraX's timeout-bounded retry policy: only the members this project calls.
package unnamed;

/** Asks its delegate, but allows no retry once the error has lasted timeoutMillis. */
public final class RetryScheduler implements TimeoutPolicy {
    public final long timeoutMillis;
    public final FixedDurationProvider delegate;

    public RetryScheduler(long timeoutMillis, FixedDurationProvider delegate) {
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override public RetryPolicy start(ErrorInfo error) {
        if (timeoutMillis > 0 && error.durationMs >= timeoutMillis) return RetryPolicy.NO_RETRY;
        return delegate.start(error);
    }

    @Override public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
