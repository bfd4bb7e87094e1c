/*
 * Tracks a nesting depth that callers raise by writing the public field and lower by closing;
 * closing at depth zero or below throws AssertionError and leaves depth unchanged.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepthGuard implements Closeable {
    public int depth;

    public RecursionDepthGuard() {
    }

    @Override
    public final void close() {
        int lv = this.depth;
        if (lv <= 0) {
            throw (new AssertionError("Mismatched calls to RecursionDepth (possible error in core library)"));
        } else {
            --lv;
            this.depth = lv;
        }
    }

    public static final ThreadLocalValue DEFAULT_LIMIT = new ThreadLocalValue((byte) 4);
}
