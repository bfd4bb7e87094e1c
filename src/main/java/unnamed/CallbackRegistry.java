package unnamed;

import android.os.Handler;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Pairs a Handler with a map of pending entries, which starts empty.
 */
public final class CallbackRegistry {
    public final HashMap pending;
    public final Handler handler;
    /** The session state callbacks registered here, and the executor each one runs on. */
    public final Object callbacks = new HashSet();
    public final Object executors = new ArrayMap();

    public CallbackRegistry(Handler handler) {
        this.pending = new HashMap();
        this.handler = handler;
    }
}
