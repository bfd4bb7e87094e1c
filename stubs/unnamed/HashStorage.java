// Stand-in for AndroidX collections' array map storage: only the members this project calls.
package unnamed;

/** Sorted key hashes with their keys, the first size entries in use. */
public class HashStorage {
    public int[] hashes = new int[0];
    public Object[] keys = new Object[0];
    public int size;
}
