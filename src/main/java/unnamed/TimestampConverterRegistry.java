/*
 * Singleton Consumer2 whose class initializer passes a single-entry class map to makeUnmodifiable.
 */
package unnamed;

public final class TimestampConverterRegistry implements Consumer2 {
    public static final TimestampConverterRegistry INSTANCE;

    @Override
    public final void convert(final Object instance, final Object obj) {
        if (instance == null) {
            final EncoderContext context = (EncoderContext) obj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new TimestampConverterRegistry();
        // Unlike the other registries there is no chaining, only one EnumVerifier(1) entry for
        // ProtoMessage.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)));
    }
}
