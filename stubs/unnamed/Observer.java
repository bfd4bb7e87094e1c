// Stand-in for CameraX SynchronizedCaptureSessionImpl: only the members this project calls.
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

/** A capture session's state: its executor, registry, pending surfaces and the session it opened. */
public class Observer {
    public final Object lock = new Object();
    public final Executor executor;
    public final SessionRegistry registry;
    public final CancellationSignal timer = new CancellationSignal();
    public List pending;
    public SessionHolder captureSession;

    /** The opened camera session, once openCaptureSession has run. */
    public static final class SessionHolder {
        public Object holder;
    }

    public Observer(Executor executor, SessionRegistry registry) {
        this.executor = executor;
        this.registry = registry;
    }

    public void log(String message) {
        Log.d("SyncCaptureSessionImpl", "[" + this + "] " + message);
    }

    /** Called once the session has closed; this session has no listeners of its own. */
    public void onClosed(Observer session) {
    }

    /** Called when the session is finished with; this session has no listeners of its own. */
    public void c(Observer session) {
    }
}
