// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A queue of pending items drained under its lock. */
public abstract class EventQueue {
    public final Object a = new Object();
    public final ArrayList b = new ArrayList();

    public abstract void h(List items);

    public abstract void prepare();

    public abstract ListenableFutureCompat open();
}
