/*
 * A singleton Consumer2 like the JSON registry, but its static block nests the ConvertedValue
 * class maps ten levels deep before making the result unmodifiable.
 */
package unnamed;

public final class ParcelTypeAdapterRegistry implements Consumer2 {
    public static final ParcelTypeAdapterRegistry INSTANCE = new ParcelTypeAdapterRegistry();

    static {
        // ConverterOption(1) sits innermost, and immutable holders numbered 2 through 10 wrap it
        // outward, one per layer. The finished map is not assigned to any field.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void checkCast(Object obj, Object obj2) {
        // No call returns normally. A null obj casts obj2 to ValueWriter and then throw null
        // raises NullPointerException, and any non-null obj gets ClassCastException.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
