/*
 * Provides a singleton Consumer2 that builds nested holders around a FieldOption at class load,
 * and whose validate method rejects every call by throwing.
 */
package unnamed;

public final class LazyFieldPresenceConsumer implements Consumer2 {

    public static final LazyFieldPresenceConsumer INSTANCE = new LazyFieldPresenceConsumer();

    static {
        Class<LazyFieldPresence> innerClass = LazyFieldPresence.class;
        Class<LazyFieldPresence> middleClass = LazyFieldPresence.class;
        // Nests FieldOption(1) under three class-keyed maps, with holders tagged 2 and 3, before
        // makeUnmodifiable receives the outer map.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LazyFieldPresence.class,
                HolderFactory.createHolder(ChainHelper.classMapWithEntry(middleClass,
                        HolderFactory.createHolder(ChainHelper.classMapWithEntry(innerClass, new FieldOption(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object obj, Object writer) {
        // Null leads to throw null, which raises NullPointerException; non-null input raises
        // ClassCastException.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
