/*
 * Builds a continuation state that always carries a cause; when none is given, a
 * CancellationException naming the delegate is made. The static block looks up the resume flag's
 * field offset through Unsafe for atomic updates.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellableContinuation extends ContinuationBase {

    private volatile int _resumed$volatile = 0;
    // Offset of the resume flag, used for atomic updates
    public static final long RESUMED_OFFSET;

    public CancellableContinuation(Continuation delegate, Throwable cause, boolean active) {
        super(active, (Throwable)(cause != null?cause:  new CancellationException("Continuation " + delegate + " was cancelled normally")));
    }

    static {
        try {
            RESUMED_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(
                    CancellableContinuation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws any Throwable unchecked; the return type lets the static block write throw, which
     * ends that path, so RESUMED_OFFSET needs no other assignment.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
