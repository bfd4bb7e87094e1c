/*
 * Holds a RecordDelegate and takes its text form from it. toString throws NullPointerException if
 * the delegate is null.
 */
package unnamed;

public final class RecordWrapper {
    public final RecordDelegate delegate;

    public RecordWrapper(RecordDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
