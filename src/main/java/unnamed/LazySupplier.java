/*
 * Computes a value lazily, once, using double-checked locking. A sentinel marks the unset state,
 * so a null result still counts as computed.
 */
package unnamed;

public final class LazySupplier implements ValueSupplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueSupplier initializer;
    public volatile Object value;

    public LazySupplier(ValueSupplier initializer) {
        this.value = UNINITIALIZED;
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        Object current = this.value;
        if (current == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have finished initializing
                // between the first check and taking the lock.
                current = this.value;
                if (current == UNINITIALIZED) {
                    current = this.initializer.get();
                    this.value = current;
                    // Drops the initializer once the value is stored; it is never needed again.
                    this.initializer = null;
                }
            }
        }
        return current;
    }
}
