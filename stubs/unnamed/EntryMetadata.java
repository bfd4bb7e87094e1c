// Stand-in for an immutable two-entry map of a library: only the members this project calls.
package unnamed;

/** Two keys with their values, in order. */
public final class EntryMetadata {
    public final Slot firstKey;
    public final Object firstValue;
    public final Slot secondKey;
    public final Object secondValue;

    public EntryMetadata(Slot firstKey, Object firstValue, Slot secondKey, Object secondValue) {
        this.firstKey = firstKey;
        this.firstValue = firstValue;
        this.secondKey = secondKey;
        this.secondValue = secondValue;
    }
}
