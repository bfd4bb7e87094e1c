/*
 * Has the same shape as the nine-level mapper, but its static block nests only two levels. accept
 * throws on every input: NullPointerException for a null config and a ValueWriter-compatible map,
 * ClassCastException otherwise.
 */
package unnamed;

/**
 * Builds a single field descriptor for {@link ConvertedValue}; encoding itself always fails.
 */
public final class ConvertedValueSingleMapper implements BiConsumer2 {
    public static final ConvertedValueSingleMapper INSTANCE = new ConvertedValueSingleMapper();

    @Override
    public final void accept(Object config, Object map) {
        if (config == null) {
            final ValueWriter g = (ValueWriter) map;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Inner level: new ConverterOption(1) is keyed under ConvertedValue.class and wrapped with
        // 2. The outer classMapWithEntry keys that holder under ConvertedValue.class. The result
        // is discarded.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithEntry(
                        ConvertedValue.class,
                        UiStateHelpers.createImmutableHolder(
                                UiStateHelpers.classMapWithEntry(
                                        ConvertedValue.class,
                                        new ConverterOption(1)),
                                2)));
    }
}
