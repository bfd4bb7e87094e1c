/*
 * Singleton Consumer2 whose encode throws on every input: NullPointerException when the value is
 * null and ClassCastException otherwise. Its static initializer builds a three-level unmodifiable
 * class-keyed option map and keeps no reference to it.
 */
package unnamed;

public final class NestedMessageEncoder implements Consumer2 {
    public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object2, Object object) {
        if (object2 == null) {
            ValueWriter valueWriter = (ValueWriter) object;
            throw null;
        }
        throw new ClassCastException();
    }
}
