/*
 * A singleton Consumer2 whose static block builds an unmodifiable, four-level nested class map
 * keyed by ConvertedValue. checkCast never returns: a null first argument leads to throw null, and
 * anything else throws ClassCastException.
 */
package unnamed;

public final class JsonTypeAdapterRegistry implements Consumer2 {
    public static final JsonTypeAdapterRegistry INSTANCE = new JsonTypeAdapterRegistry();

    static {
        // ConverterOption(1) sits innermost, and each wrapping layer adds an immutable holder
        // numbered 2, then 3, then 4.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class,
                UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)),
                2)), 3)), 4)));
    }

    @Override
    public final void checkCast(Object obj, Object obj2) {
        // The JVM turns throw null into a NullPointerException, so this branch fails even though
        // it casts obj2 first.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
