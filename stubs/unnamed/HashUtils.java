// Stand-in for the record classes' shared hash step: only the members this project calls.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + value's hash) × multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
