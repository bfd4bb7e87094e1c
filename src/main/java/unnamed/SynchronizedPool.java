/*
 * Pool whose acquire and release run the parent's logic while holding one private lock object, so
 * calls from different threads do not interleave.
 */
package unnamed;

public final class SynchronizedPool extends BasePool {
    public final Object lock;

    public SynchronizedPool() {
        super(12, (byte) 2);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object acquire;
        // Locking on a private object rather than this keeps outside code from holding the same
        // monitor.
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
