// Stand-in for the CameraX future timeout task: only the members this project calls.
package unnamed;

import java.util.concurrent.TimeoutException;

// Fails the completer when the future is not done in time.
public final class TimeoutRunnable implements Runnable {
    public final FailureCallback scope;
    public final Object future;
    public final long timeout;

    public TimeoutRunnable(FailureCallback scope, Object future, long timeout) {
        this.scope = scope;
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        this.scope.onFailure(new TimeoutException("Future[" + this.future + "] is not done within " + this.timeout + " ms."));
    }
}
