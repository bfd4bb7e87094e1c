// Stand-in for CameraX's surface output: only the members this project calls.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** One output surface handed to a consumer; its close completer finishes when it is closed. */
public final class ManagedResource {
    public final Surface surface;
    public final int format;
    public final Size size;
    public final OutputSpec onSuccess;
    public final OutputSpec onError;
    public final FailureCallback closeCompleter = new FailureCallback();
    public Executor executor;
    public TaskDispatcher closeListener;
    private boolean closed;

    public ManagedResource(Surface surface, int format, Size size, OutputSpec onSuccess, OutputSpec onError) {
        this.surface = surface;
        this.format = format;
        this.size = size;
        this.onSuccess = onSuccess;
        this.onError = onError;
        FutureValue done = new FutureValue();
        this.closeCompleter.completer = done;
        this.closeCompleter.future = done;
    }

    /** The surface to draw into; the listener is kept for when the consumer must close it. */
    public final synchronized Surface requestSurface(Executor executor, TaskDispatcher listener) {
        this.executor = executor;
        this.closeListener = listener;
        return this.surface;
    }

    public final void close() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.closeCompleter.set(null);
    }
}
