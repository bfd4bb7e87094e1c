// Stand-in for the event transport library's store slot: only the members this project calls.
package unnamed;

/** A slot holding a store, guarded by its lock. */
public final class HeapSlot {
    public final Object lock;

    public HeapSlot(Object lock) {
        this.lock = lock;
    }
}
