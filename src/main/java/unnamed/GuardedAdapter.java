/*
 * Singleton Consumer2 whose static initializer builds a class map and passes it to
 * UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class GuardedAdapter implements Consumer2 {
    public static final GuardedAdapter INSTANCE;

    static {
        GuardedAdapter adapter = new GuardedAdapter();
        INSTANCE = adapter;
        Class<ConvertedValue> valueClass = ConvertedValue.class;
        // Built inside out: ConvertedValue maps to ConverterOption(1), that map is chained with 2,
        // and the result is wrapped under ConvertedValue again.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class, ChainHelper.chain(ChainHelper.classMapWithEntry(valueClass, new ConverterOption(1)), 2)));
    }

    @Override
    public final void encode(Object key, Object value) {
        if (key == null) {
            ValueWriter writer = (ValueWriter) value;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
