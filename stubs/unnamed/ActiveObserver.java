// Stand-in for LiveData's observer wrapper: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActiveObserver {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Observer observer;

    public ActiveObserver(Observer observer) {
        this.observer = observer;
    }
}
