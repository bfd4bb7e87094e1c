/*
 * Singleton Consumer2 whose class initializer builds a nested class map over LiteMessage and
 * passes it to makeUnmodifiable.
 */
package unnamed;

public final class MetadataConverterRegistry implements Consumer2 {
    public static final MetadataConverterRegistry INSTANCE;

    @Override
    public final void convert(final Object instance, final Object obj) {
        if (instance == null) {
            final EncoderContext context = (EncoderContext) obj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new MetadataConverterRegistry();
        // Built from the inside out: an IntRegistration(1) entry is chained with 2, wrapped in a
        // new LiteMessage entry, then chained with 3.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1)), 2)), 3)));
    }
}
