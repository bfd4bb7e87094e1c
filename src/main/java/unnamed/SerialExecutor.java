/*
 * Stores the given Executor and an empty ArrayDeque of pending entries; the constructor sets no
 * other state.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class SerialExecutor extends TaskQueue implements ExecutorHandle {
    public ArrayDeque pending;
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        new HashMap<>();
        this.pending = new ArrayDeque<>();
        this.executor = executor;
    }
}
