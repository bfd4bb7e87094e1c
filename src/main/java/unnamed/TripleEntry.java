/*
 * Keeps a key with two conflicting values and builds, without throwing, the matching
 * IllegalArgumentException: key a with values 1 and 2 gives "Multiple entries with same key: a=1
 * and a=2".
 */
package unnamed;

public final class TripleEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public TripleEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        Object obj = this.key;
        return new IllegalArgumentException("Multiple entries with same key: " + obj + "=" + this.firstValue + " and " + obj + "=" + this.secondValue);
    }
}
