package unnamed;

public final class EventTypeRegistryV2 implements Consumer2 {
    public static final EventTypeRegistryV2 INSTANCE;

    static {
        EventTypeRegistryV2 eventTypeRegistryV2 = new EventTypeRegistryV2();
        INSTANCE = eventTypeRegistryV2;
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        Class<ConvertedValue> secondClass = ConvertedValue.class;
        Class<ConvertedValue> thirdClass = ConvertedValue.class;
        Class<ConvertedValue> fourthClass = ConvertedValue.class;
        Class<ConvertedValue> fifthClass = ConvertedValue.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.wrap(ConvertedValue.class,
                ChainHelper.withIndex(ChainHelper.wrap(fifthClass,
                ChainHelper.withIndex(ChainHelper.wrap(fourthClass,
                ChainHelper.withIndex(ChainHelper.wrap(thirdClass,
                ChainHelper.withIndex(ChainHelper.wrap(secondClass,
                ChainHelper.withIndex(ChainHelper.wrap(innerClass, new ConverterOption(1)), 2)), 3)), 4)), 5)), 6)));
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
