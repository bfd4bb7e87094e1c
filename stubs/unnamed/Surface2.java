// Stand-in for CameraX's deferrable surface: only the members this project calls.
package unnamed;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Completes its termination future once it is released and no user holds it.
 */
public class Surface2 {
    public static final AtomicInteger ACTIVE_COUNT = new AtomicInteger(0);
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger(0);
    public final Object lock = new Object();
    public final CompletableFuture terminationFuture = new CompletableFuture();
    public boolean closed;
    public int useCount;

    public void release() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.useCount == 0) {
                this.terminationFuture.complete(null);
            }
        }
    }

    public void logCounts(String message, int activeCount, int totalCount) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + activeCount + "](" + this + "}");
    }
}
