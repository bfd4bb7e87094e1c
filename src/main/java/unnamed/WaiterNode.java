package unnamed;

public final class WaiterNode {

    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public WaiterNode() {
        PendingFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Builds a node without recording the current thread.
    public WaiterNode(int ignored) {
    }

    public volatile Thread thread;
    public volatile WaiterNode next;

}
