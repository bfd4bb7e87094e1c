/*
 * Adapts a StatusCallback to LogEventSource, forwarding network info and event time to it while
 * always reporting event code 0.
 */
package unnamed;

public final class DelegatingSource implements LogEventSource {
    public final StatusCallback delegate;

    public DelegatingSource(StatusCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final NetworkProfile getNetworkInfo() {
        return delegate.getNetworkInfo();
    }

    @Override
    public final long getEventTimeMs() {
        return delegate.getEventTimeMs();
    }

    @Override
    public final int getEventCode() {
        return 0;
    }
}
