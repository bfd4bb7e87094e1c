// Stand-in for CameraX's observable state: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** A registered observer with the executor it is told on; inactive once replaced or removed. */
public final class ExecutionEntry extends ActiveObserver implements ValueObserver {
    public final Executor executor;

    public ExecutionEntry(Executor executor, StateObserver observer) {
        super(observer);
        this.executor = executor;
    }

    /** A new value is handed on to the observer on its executor, while this entry is active. */
    @Override
    public void onValue(Object value) {
        if (active.get()) {
            executor.execute(new DispatchRunnable3(this, new ValueUpdate(value), (byte) 29));
        }
    }
}
