/*
 * A shared singleton Consumer2 whose accept never returns normally.
 */
package unnamed;

public final class TypeRegistry
implements Consumer2 {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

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
    public final void accept(Object object, Object object2) {
        // With a null first argument, the second is cast to ValueWriter and throw null raises
        // NullPointerException; any non-null first argument raises ClassCastException.
        if (object == null) {
            ValueWriter writer = (ValueWriter) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
