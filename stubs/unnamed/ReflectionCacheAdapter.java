// Stand-in for the generated encoder the adapter table registers for ReflectionCache: only the members this project calls.
package unnamed;

public final class ReflectionCacheAdapter implements Consumer2 {
    public static final ReflectionCacheAdapter INSTANCE = new ReflectionCacheAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Throws for every value, where a generated encoder writes the value's fields.
        throw new ClassCastException();
    }
}
