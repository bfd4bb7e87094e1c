package unnamed;

import android.os.Handler;

import java.util.HashMap;

/**
 * Pairs a Handler with a map of pending entries, which starts empty.
 */
public final class CallbackRegistry {
    public final HashMap pending;
    public final Handler handler;

    public CallbackRegistry(Handler handler) {
        this.pending = new HashMap();
        this.handler = handler;
    }
}
