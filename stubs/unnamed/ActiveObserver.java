// Stand-in for LiveData's observer wrapper: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** An observer wrapped for a LiveData; it stops hearing values once made inactive. */
public class ActiveObserver {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final StateObserver observer;

    public ActiveObserver(StateObserver observer) {
        this.observer = observer;
    }
}
