// Stand-in for the AndroidX sparse array deleted marker: only the members this project calls.
package unnamed;

public final class Tombstone {
    public static final Object DELETED = new Object();
}
