/*
 * Singleton Consumer2 whose class initializer builds a nested class map over ProtoMessage and
 * passes it to makeUnmodifiable. convert ends in a throw on both of its branches.
 */
package unnamed;

public final class DateTimeConverterRegistry implements Consumer2 {
    public static final DateTimeConverterRegistry INSTANCE;

    @Override
    public final void convert(final Object instance, final Object obj) {
        if (instance == null) {
            final EncoderContext context = (EncoderContext) obj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new DateTimeConverterRegistry();
        // Built from the inside out: an EnumVerifier(1) entry for ProtoMessage is chained with 2
        // and wrapped in a new ProtoMessage entry, and so on through 5.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)), 2)), 3)), 4)), 5)));
    }
}
