// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** Log metadata: typed keys with their values, in order. */
public abstract class KeyValueStore {
    public abstract int size();

    public abstract TypedKey getKey(int i);

    public abstract Object getValue(int i);

    public abstract Object get(TypedKey key);

    public final TypedKey keyAt(int i) {
        return getKey(i);
    }

    public final Object valueAt(int i) {
        return getValue(i);
    }
}
