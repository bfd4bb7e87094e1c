/*
 * Store that gives its HeapSlot a new lock object for each instance. Its status always reads
 * StoppedState.STORE.
 */
package unnamed;

public final class StoreHolder
        implements Store {

    public final HeapSlot store;

    public StoreHolder() {
        final Object lock = new Object();
        this.store = new HeapSlot(lock);
    }

    @Override
    public SnapshotState getStatus() {
        return StoppedState.STORE;
    }

}
