// Stand-in for CameraX's camera manager compat: only the members this project calls.
package unnamed;

import android.os.Handler;

/** The handler camera manager callbacks are posted on. */
public final class HandlerCallbacks {
    public final Handler handler;

    public HandlerCallbacks(Handler handler) {
        this.handler = handler;
    }
}
