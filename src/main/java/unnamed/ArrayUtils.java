/*
 * Holds shared empty arrays, binary searches over a sorted prefix of an int or long array, and one
 * lazily created scheduled executor that runs work on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ArrayUtils {


    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];




    /**
     * Searches the first arrayLength entries, which must be sorted ascending, and returns the
     * matching index or ~insertionPoint when the item is absent. Example: searching 5 in {1,3,7}
     * moves start to 2, then end to 1, and returns ~2 = -3.
     */
    public static final int binarySearchInt(int arrayLength, int item, int[] alpha) {
        // Throws NullPointerException on a null array, even when arrayLength is 0.
        alpha.getClass();
        int start = 0;
        int end = arrayLength - 1;

        while (start <= end) {
            // + binds tighter than >>>, so this is (start+end)>>>1; the unsigned shift keeps the
            // midpoint right even if the sum overflows int.
            int mid = start + end >>> 1;
            int value = alpha[mid];
            if (value >= item) {
                end = mid - 1;
                if (value <= item) {
                    return mid;
                }
            } else {
                start = mid + 1;
            }
        }
        return ~start;
    }


    /**
     * Same search as binarySearchInt but over long values; note the array comes first in this
     * signature.
     */
    public static final int binarySearchLong(long[] alpha, int arrayLength, long item) {
        alpha.getClass();
        int start = 0;

        int end = arrayLength - 1;
        while (start <= end) {
            int mid = start + end >>> 1;
            long value = alpha[mid];

            if (value >= item) {
                end = mid - 1;
                if (value <= item) {
                    return mid;
                }
            } else {
                start = mid + 1;
            }
        }
        return ~start;

    }

    public static volatile HandlerScheduledExecutor executor;

    // Lazily creates one shared executor backed by the main looper.
    public static ScheduledExecutorService getMainThreadExecutor() {
        ScheduledExecutorService executor = ArrayUtils.executor;
        if (executor != null) {
            return executor;
        }
        // Double-checked locking: the volatile field publishes the fully built executor, and the
        // second null check inside the lock stops two racing callers from each creating one.
        synchronized (ArrayUtils.class) {
            if (ArrayUtils.executor == null) {
                ArrayUtils.executor = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return ArrayUtils.executor;
    }


}
