// Stand-in for Guava's Suppliers.memoize: only the members this project calls.
package unnamed;

public final class Providers {
    private Providers() {
    }

    /** A supplier that asks delegate once and keeps the answer. */
    public static ObjectSupplier wrap(ObjectSupplier delegate) {
        // Unlike Guava's memoize, a null delegate is not rejected here until the first get.
        return new ObjectSupplier() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
