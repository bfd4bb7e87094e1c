/*
 * Singleton Consumer2 whose class initializer builds an unmodifiable class map for ProtoMessage.
 */
package unnamed;

public final class ProtoCodecRegistrar implements Consumer2 {
    public static final ProtoCodecRegistrar INSTANCE;

    static {
        ProtoCodecRegistrar protoCodecRegistrar = new ProtoCodecRegistrar();
        INSTANCE = protoCodecRegistrar;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept always throws: a NullPointerException when the first argument is null, otherwise
        // ClassCastException.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
