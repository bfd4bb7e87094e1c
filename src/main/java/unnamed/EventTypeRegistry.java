/*
 * Singleton Consumer2 with the same accept behaviour as the other registries here:
 * NullPointerException for a null value, ClassCastException for anything else. Its static block
 * wraps a two-level ConvertedValue class map in an unmodifiable view and discards it.
 */
package unnamed;

public final class EventTypeRegistry implements Consumer2 {
    public static final EventTypeRegistry INSTANCE;

    static {
        EventTypeRegistry eventTypeRegistry = new EventTypeRegistry();
        INSTANCE = eventTypeRegistry;
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        // The inner map from ConvertedValue to ConverterOption(1) is passed to chain with 2, and
        // that result becomes the value of the outer ConvertedValue entry.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(innerClass, new ConverterOption(1)), 2)));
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
