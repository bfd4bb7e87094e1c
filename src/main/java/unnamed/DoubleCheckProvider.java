/*
 * Wraps a Provider so that its get runs at most once and the result is cached, using
 * double-checked locking on volatile fields. wrap returns an existing wrapper unchanged, so a
 * provider is never wrapped twice.
 */
package unnamed;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider delegate;

    public static Provider wrap(Provider delegate) {
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider result = new DoubleCheckProvider();
        // UNINITIALIZED marks "not yet computed", which lets a delegate legitimately return null
        // and still be cached.
        result.instance = UNINITIALIZED;
        result.delegate = delegate;
        return result;
    }

    @Override
    public final Object get() {
        Object temp = this.instance;
        if (temp == UNINITIALIZED) {
            synchronized (this) {
                temp = this.instance;
                if (temp == UNINITIALIZED) {
                    temp = this.delegate.get();
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread can store an instance first. A different object from that nested call
                    // is rejected.
                    Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != temp) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + temp + ". This is likely due to a circular dependency.");
                    }
                    this.instance = temp;
                    // After caching, the delegate is released and is never consulted again.
                    this.delegate = null;
                }
            }
        }
        return temp;
    }
}
