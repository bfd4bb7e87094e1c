/*
 * A lazy value guarded by double-checked locking. The UNINITIALIZED sentinel marks a value that is
 * not yet computed. The first getValue runs the initializer under the lock, stores the result and
 * drops the initializer. If the initializer throws, the sentinel and the initializer both stay, so
 * a later call tries again.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Initializer initializer;
    /**
     * volatile makes a value written under the lock visible to readers that take the fast path
     * without locking.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Initializer initializer) {
        this.initializer = initializer;
        ExtensionSchema extensionSchema = ExtensionSchema.UNINITIALIZED;
        this.value = extensionSchema;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        // The field is read once; when it already holds a value, it is returned without locking.
        Object value = this.value;
        ExtensionSchema uninitialized = ExtensionSchema.UNINITIALIZED;
        Object localObject = value;
        if (value == uninitialized) {
            synchronized (this.lock) {
                Object value_ = this.value;
                localObject = value_;
                // The re-check under the lock makes sure only one thread runs the initializer.
                if (value_ == uninitialized) {
                    Initializer localInitializer = this.initializer;
                    localObject = localInitializer.invoke();
                    this.value = localObject;
                    // Dropped after success so the initializer is not invoked again.
                    this.initializer = null;
                }
            }
        }
        return localObject;
    }

    @Override
    public final String toString() {
        ExtensionSchema uninitialized = ExtensionSchema.UNINITIALIZED;
        // Reports the state without forcing initialization.
        return this.value == uninitialized ? "Lazy value not initialized yet." : String.valueOf(getValue());
    }
}
