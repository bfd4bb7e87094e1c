/*
 * Singleton Consumer2 that rejects every value: a null value ends in a NullPointerException and
 * anything else in a ClassCastException. Loading the class builds a six-level nested
 * ConvertedValue class map, wraps it as unmodifiable and keeps no reference to it.
 */
package unnamed;

public final class EventTypeRegistryV2 implements Consumer2 {
    public static final EventTypeRegistryV2 INSTANCE;

    static {
        EventTypeRegistryV2 eventTypeRegistryV2 = new EventTypeRegistryV2();
        INSTANCE = eventTypeRegistryV2;
        // All five locals name the same ConvertedValue class; they only label the nesting levels.
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        Class<ConvertedValue> secondClass = ConvertedValue.class;
        Class<ConvertedValue> thirdClass = ConvertedValue.class;
        Class<ConvertedValue> fourthClass = ConvertedValue.class;
        Class<ConvertedValue> fifthClass = ConvertedValue.class;
        // Reading from the inside out: the innermost entry maps to ConverterOption(1), each chain
        // call wraps the map built so far with levels 2 through 6, and the outermost
        // ConvertedValue entry holds the level-6 result.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(fifthClass,
                ChainHelper.chain(ChainHelper.classMapWithEntry(fourthClass,
                ChainHelper.chain(ChainHelper.classMapWithEntry(thirdClass,
                ChainHelper.chain(ChainHelper.classMapWithEntry(secondClass,
                ChainHelper.chain(ChainHelper.classMapWithEntry(innerClass, new ConverterOption(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value, Object output) {
        // If output is neither null nor a ValueWriter, the cast throws first.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
