/*
 * Singleton Consumer2 whose static initializer builds a chain of seven class mappings for
 * ProtoMessage and passes it to makeUnmodifiable, discarding the result.
 */
package unnamed;

public final class ProtoMessageEncoderOne implements Consumer2 {

    public static final ProtoMessageEncoderOne INSTANCE
            = new ProtoMessageEncoderOne();

    static {
        Class<ProtoMessage> classOfProto = ProtoMessage.class;
        // The nesting runs inside out: the EnumVerifier(1) mapping is chained with 2, then wrapped
        // and chained with 3, and so on up to 7.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto, new EnumVerifier(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Every call fails: a null event ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void encode(Object event, Object type) {
        if (event == null) {
            // The cast runs before throw null, so a null event with a type that is not a
            // ValueWriter fails with a ClassCastException instead.
            ValueWriter writer = (ValueWriter) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
