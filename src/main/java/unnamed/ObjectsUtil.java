/*
 * Null-safe equality: true when both arguments are the same reference, including both null, or
 * when the first equals the second.
 */
package unnamed;

public abstract class ObjectsUtil {

    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
