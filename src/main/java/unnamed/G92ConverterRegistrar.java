/*
 * Builds at class load six nested ConvertedValue-keyed class maps, starting from
 * ConverterOption(1) and wrapping each level in an immutable holder tagged 2 through 6, then makes
 * the outermost map unmodifiable.
 */
package unnamed;

public final class G92ConverterRegistrar implements Consumer2 {

    public static final G92ConverterRegistrar INSTANCE = new G92ConverterRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                new ConverterOption(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns: a null first argument throws NullPointerException, any other
        // throws ClassCastException, and the second argument is only cast.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
