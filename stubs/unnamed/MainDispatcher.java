// Stand-in for CameraX's main thread executor: only the members this project calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainDispatcher {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
