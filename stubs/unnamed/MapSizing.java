// Stand-in for the Kotlin runtime's map capacity helper: only the members this project calls.
package unnamed;

public abstract class MapSizing {
    // The capacity a hash map needs to hold this many entries without resizing.
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
