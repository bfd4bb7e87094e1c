/*
 * Copies a collection into arrays even when size() differs from what the iterator yields, and
 * keeps the last heart-rate reading in two shared static fields. Both copy methods size the array
 * from size(), grow it by about half when more elements arrive, and trim it when fewer do.
 * tryRecord filters a new reading before storing it. snapshot reads both fields under the same
 * class lock that tryRecord writes them under.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionArrays {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Returns a new array holding exactly the elements iterated; an empty collection or an empty
     * iterator gives the shared EMPTY_ARRAY.
     */
    public static final Object[] toArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] array = new Object[size];
                int length = 0;
                while (true) {
                    int length2 = length + 1;
                    array[length] = iterator.next();
                    if (length2 >= array.length) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        // grow by about half, capped just below the maximum array size
                        int newLength = length2 * 3 + 1 >>> 1;
                        // E.g. length2 = 10 gives 31 >>> 1 = 15; if the result is not larger, the
                        // cap is used, and an array already at the cap throws OutOfMemoryError.
                        if (newLength <= length2) {
                            newLength = 2147483645;
                            if (length2 >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        array = Arrays.copyOf(array, newLength);
                    } else if (!iterator.hasNext()) {
                        // Fewer elements arrived than size() reported, so the copy is trimmed to
                        // the count.
                        return Arrays.copyOf(array, length2);
                    }
                    length = length2;
                }
                return array;
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Reuses the caller's array when size() fits, else allocates one of its component type; an
     * empty result writes null at index 0 if there is room.
     */
    public static final Object[] toArrayInto(Collection collection, Object[] array) {
        Object[] array2;
        int arrayLength = collection.size();
        int i = 0;
        if (arrayLength == 0) {
            if (array.length > 0) array[0] = null;
            return array;
        }
        var iterator = collection.iterator();
        if (iterator.hasNext()) {
            if (arrayLength <= array.length) {
                array2 = array;
            } else {
                Object newInstance = Array.newInstance(array.getClass().getComponentType(), arrayLength);
                array2 = (Object[]) newInstance;
            }
            while (true) {
                int arrayIndex = i + 1;
                array2[i] = iterator.next();
                if (arrayIndex >= array2.length) {
                    if (!iterator.hasNext()) {
                        return array2;
                    }
                    int newLength = arrayIndex * 3 + 1 >>> 1;
                    if (newLength <= arrayIndex) {
                        newLength = 2147483645;
                        if (arrayIndex >= 2147483645) {
                            throw new OutOfMemoryError();
                        }
                    }
                    array2 = Arrays.copyOf(array2, newLength);
                } else if (!iterator.hasNext()) {
                    if (array2 == array) {
                        // mark the end of the elements in the caller's array
                        array[arrayIndex] = null;
                        return array;
                    }
                    // A newly allocated or grown array is trimmed to the element count.
                    return Arrays.copyOf(array2, arrayIndex);
                }
                i = arrayIndex;
            }
        }
        if (array.length > 0) array[0] = null;
        return array;
    }

    public static synchronized BpmReading snapshot() {
        return (lastHeartRate <= 0)
            ? null
            : new BpmReading(lastHeartRate, lastSampleTime);
    }

    /**
     * Stores only bpm 25 to 240 with a positive time, and skips older samples and the same rate
     * within 750 ms; e.g. 72 at 1000 then 72 at 1500 is rejected, but 72 at 1800 is stored.
     */
    public static synchronized boolean tryRecord(int bpm, long timestamp, String source) {
        if (bpm >= 25 && bpm <= 240 && timestamp > 0L) {
            if (timestamp < lastSampleTime) {
                return false; // older than what we have, ignore
            }
            if (bpm == lastHeartRate && (timestamp - lastSampleTime) < 750L) {
                return false; // same value in <0.75s → likely duplicate, ignore
            }
            lastHeartRate = bpm;
            lastSampleTime = timestamp;
            return true;
        }
        return false;
    }

    public static volatile int lastHeartRate;
    public static volatile long lastSampleTime;
}
