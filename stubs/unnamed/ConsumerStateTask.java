// Stand-in for CameraX's surface-edge close listener: only the members this project calls.
package unnamed;

public final class ConsumerStateTask implements Runnable {
    public final ConsumerState state;
    public final byte kind;

    public ConsumerStateTask(ConsumerState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Once the linked output closes, the consumer may link another. */
    @Override
    public final void run() {
        this.state.linkedOutput = null;
    }
}
