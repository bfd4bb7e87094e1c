// Stand-in for CameraX's surface-edge consumer state: only the members this project calls.
package unnamed;

public final class ConsumerState {
    public ManagedResource linkedOutput;
    public boolean closed;

    public final void ensureOpen() throws ConsumerStateException {
        if (this.closed) {
            throw new ConsumerStateException("Consumer is closed.");
        }
    }

    public final void stop() {
        this.closed = true;
    }

    public final void sendSurface(Object surface, ConsumerCallback callback) {
        callback.surface = surface;
    }
}
