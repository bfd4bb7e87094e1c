/*
 * Singleton Consumer2 whose static initializer passes a single-entry map from ConvertedValue to
 * ConverterOption(1) to UiStateHelpers.makeUnmodifiable, with no chain level.
 */
package unnamed;

public final class GuardedAdapterSimple implements Consumer2 {

    public static final GuardedAdapterSimple INSTANCE;

    static {
        GuardedAdapterSimple adapter = new GuardedAdapterSimple();
        INSTANCE = adapter;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)));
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
