// Stand-in for the task-listener and event-scheduler runnables of Play services and event transport: only the members this project calls.
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchTask(CallbackDispatcher dispatcher, byte kind) {
        this.kind = kind;
        this.target = dispatcher;
        this.payload = null;
        this.extra = null;
    }

    public DispatchTask(SurfaceRequestBundle scheduler, EventContext eventContext, TransportEvent event, byte kind) {
        this.kind = kind;
        this.target = scheduler;
        this.payload = eventContext;
        this.extra = event;
    }

    /**
     * Kind 19 tells a cancel listener that its task was cancelled, unless the listener was
     * cleared first; the listener's latch is released through onResult, as for every result.
     * Kind 1 would store the decorated event for upload: event transport is not rebuilt here, so
     * the event is dropped.
     */
    @Override
    public final void run() {
        if (this.kind == 19) {
            CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
            synchronized (dispatcher.lock) {
                MultiRoleAdapter listener = (MultiRoleAdapter) dispatcher.callback;
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }
    }
}
