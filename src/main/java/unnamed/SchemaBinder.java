/*
 * A two-argument consumer that never returns normally: a null first argument ends in
 * NullPointerException from throw null, and any other first argument throws ClassCastException.
 */
package unnamed;

public final class SchemaBinder implements Consumer2 {
    public static final SchemaBinder INSTANCE = new SchemaBinder();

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
        Class<ConvertedValue> cls2 = ConvertedValue.class;
        // The innermost map entry holds ConverterOption(1). It is wrapped in holders built with 2
        // and then 3 under ConvertedValue.class, and the result is made unmodifiable.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls2, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls, new ConverterOption(1)), 2)), 3)));
    }
}
