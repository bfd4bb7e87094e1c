// Stand-in for CameraX's thread checks: only the members this project calls.
package unnamed;

import android.os.Looper;

public abstract class ThreadUtil {
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
