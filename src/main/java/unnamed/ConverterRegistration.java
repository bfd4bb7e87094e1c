/*
 * A singleton Consumer2 whose static initializer also builds an unmodifiable class map that ties
 * ConvertedValue to a ConverterOption made with 1.
 */
package unnamed;

public final class ConverterRegistration implements Consumer2 {
    public static final ConverterRegistration INSTANCE;

    @Override
    public final void accept(Object context, Object t) {
        if (context == null) {
            ValueWriter writer = (ValueWriter) t;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new ConverterRegistration();
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)));
    }
}
