/*
 * Singleton Consumer2 whose accept always throws, a NullPointerException for null and a
 * ClassCastException otherwise. Its static block builds a three-level ConvertedValue class map and
 * discards the unmodifiable wrapper.
 */
package unnamed;

public final class EventTypeRegistryV3 implements Consumer2 {
    public static final EventTypeRegistryV3 INSTANCE;

    static {
        EventTypeRegistryV3 eventTypeRegistryV3 = new EventTypeRegistryV3();
        INSTANCE = eventTypeRegistryV3;
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        Class<ConvertedValue> secondClass = ConvertedValue.class;
        // The innermost entry holds ConverterOption(1). chain then wraps it with 2 and with 3, and
        // the outermost entry holds the level-3 result.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(secondClass,
                ChainHelper.chain(ChainHelper.classMapWithEntry(innerClass, new ConverterOption(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
