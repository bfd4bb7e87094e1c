/*
 * Singleton whose class initialisation nests three classMapWithLc levels over ProtoMessage,
 * chained with 2 and 3 around an EnumVerifier(1), and makes the result unmodifiable. accept never
 * returns normally: a null first argument throws a NullPointerException, and anything else throws
 * ClassCastException.
 */
package unnamed;

public final class SchemaRegistrarA implements Consumer2 {
    public static final SchemaRegistrarA INSTANCE = new SchemaRegistrarA();

    static {
        Class<ProtoMessage> messageType = ProtoMessage.class;
        Class<ProtoMessage> repeatedMessageType = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(repeatedMessageType,
                        ChainHelper.chain(UiStateHelpers.classMapWithLc(messageType, new EnumVerifier(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
