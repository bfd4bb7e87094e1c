/*
 * Builds, without throwing it, an UnsupportedOperationException that names the runtime class of
 * the given object. A null argument fails on getClass.
 */
package unnamed;

/** More shared helpers R8 merged into one class: an unsupported-operation failure. */
public final class StringUtils {
    private StringUtils() {
    }

    public static RuntimeException failureFor(Object message) {
        return new UnsupportedOperationException("Unsupported for " + message.getClass().getName());
    }
}
