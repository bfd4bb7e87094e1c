/*
 * Singleton Consumer2 whose class loading wraps a ProtoMessage.class-to-EnumVerifier map, chained
 * with 2, inside an outer map also keyed by ProtoMessage.class.
 */
package unnamed;

public final class ValueCodecRegistrar implements Consumer2 {
    public static final ValueCodecRegistrar INSTANCE = new ValueCodecRegistrar();

    static {
        Class messageClass = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(messageClass, new EnumVerifier(1)), 2)));
    }

    @Override
    public final void accept(Object input, Object output) {
        // accept never returns: null input ends in throw null, a NullPointerException, and any
        // other input throws ClassCastException.
        if (input == null) {
            EncodingContext context = (EncodingContext)output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
