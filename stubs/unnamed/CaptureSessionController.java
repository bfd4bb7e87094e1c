// Stand-in for Camera2 interop's capture-session controller: only the members this project calls.
package unnamed;

public final class CaptureSessionController {
    public CallbackRegistry callbackRegistry;
    public long updateId;

    public final long nextUpdateId() {
        return ++this.updateId;
    }

    public final java.util.ArrayList pendingWaiters = new java.util.ArrayList();

    public final void submitRequest(SessionUpdateWaiter waiter) {
        this.pendingWaiters.add(waiter);
    }
}
