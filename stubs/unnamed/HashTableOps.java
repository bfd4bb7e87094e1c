// Stand-in for Guava's CompactHashing: only the members this project calls.
package unnamed;

public final class HashTableOps {
    /** CompactMap keeps its entries in its delegate map and never allocates the compact table. */
    public static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Always throws here, whereas Guava's CompactHashing.remove unlinks the matching entry and
        // returns its index, or -1 when none matches.
        throw new IllegalStateException("Compact table not allocated");
    }
}
