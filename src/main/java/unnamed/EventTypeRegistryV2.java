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
        UiStateHelpers.seal(UiStateHelpers.wrap(ConvertedValue.class,
                UiStateHelpers.withIndex(UiStateHelpers.wrap(fifthClass,
                UiStateHelpers.withIndex(UiStateHelpers.wrap(fourthClass,
                UiStateHelpers.withIndex(UiStateHelpers.wrap(thirdClass,
                UiStateHelpers.withIndex(UiStateHelpers.wrap(secondClass,
                UiStateHelpers.withIndex(UiStateHelpers.wrap(innerClass, new ConverterOption(1)), 2)), 3)), 4)), 5)), 6)));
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
