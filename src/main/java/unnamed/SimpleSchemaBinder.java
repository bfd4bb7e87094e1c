package unnamed;

public final class SimpleSchemaBinder implements Consumer2 {
    public static final SimpleSchemaBinder INSTANCE = new SimpleSchemaBinder();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConvertedValue> cls = ConvertedValue.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls, new ConverterOption(1)), 2)));
    }
}
