// Stand-in for the future timeout task: only the members this project calls.
package unnamed;

import java.util.concurrent.Future;

public final class TimeoutRunnable implements Runnable {
    public final Object scope;
    public final Future future;
    public final long timeout;

    public TimeoutRunnable(Object scope, Future future, long timeout) {
        this.scope = scope;
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
