// Stand-in for a serial task queue: only the members this project calls.
package unnamed;

import java.util.ArrayDeque;

public class TaskQueue {
    public final ArrayDeque tasks = new ArrayDeque();

    public final void enqueue(Object task) {
        this.tasks.add(task);
    }
}
