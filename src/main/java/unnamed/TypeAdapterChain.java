/*
 * A singleton Consumer2 whose static block assembles a nested, unmodifiable chain of class-keyed
 * maps for ConvertedValue. Its write method has no path that completes normally.
 */
package unnamed;

public final class TypeAdapterChain implements Consumer2 {

    public static final TypeAdapterChain INSTANCE = new TypeAdapterChain();

    static {
        // Field descriptors with indices 1 to 8.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void write(Object value, Object context) {
        // A null value leads to "throw null", which raises NullPointerException. The context cast
        // runs first, so a non-ValueWriter context raises ClassCastException instead. Any non-null
        // value raises ClassCastException.
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
