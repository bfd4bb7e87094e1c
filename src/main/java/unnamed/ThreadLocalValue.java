/*
 * Supplies a per-thread initial value picked by kind. Each thread gets its own Random, executor,
 * counter or depth guard the first time it reads the value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public final class ThreadLocalValue extends ThreadLocal<Object> {

    public final byte kind;

    public ThreadLocalValue(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        // Kinds 0 and 3 give a Random and kind 2 gives Long 0. Kind 1 gives the main-thread
        // executor on the main looper, a Handler-backed executor on another looper thread, and
        // null on a thread without a looper. Any other kind gives a depth guard starting at 0.
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return Looper.myLooper() == Looper.getMainLooper()
                        ? ArrayUtils.getMainThreadExecutor()
                        : Looper.myLooper() != null
                        ? new HandlerScheduledExecutor(new Handler(Looper.myLooper()))
                        : null;
            case 2:
                return 0L;
            case 3:
                return new Random();
            default:
                var depth = new RecursionDepthGuard();
                depth.depth = 0;
                return depth;
        }
    }
}
