// Stand-in for the Kotlin collections' sizing helpers: only the members this project calls.
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A hash map capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < 1073741824) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable iterable) {
        // Kotlin's collectionSizeOrDefault takes this default as an argument; here it is fixed.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
