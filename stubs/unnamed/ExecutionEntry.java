// Stand-in for CameraX's observable state: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A registered observer with the executor it is told on; inactive once replaced or removed. */
public final class ExecutionEntry {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final StateObserver observer;

    public ExecutionEntry(Executor executor, StateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }
}
