/*
 * A failure callback that stores a fixed long into the lastReportedTime of a ThrottledUsageLogger
 * target, for any value of kind.
 */
package unnamed;

public final class LongSetOnFailureListener implements ProfileChecker {
    public final byte kind;
    public final Object target;
    public final long value;

    /**
     * target must be a ThrottledUsageLogger, or onFailure throws ClassCastException.
     */
    public LongSetOnFailureListener(Object target, long value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.kind) {
            case 1:
                ((ThrottledUsageLogger) this.target).lastReportedTime.set(this.value);
                break;
            default:
                ((ThrottledUsageLogger) this.target).lastReportedTime.set(this.value);
                break;
        }
    }
}
