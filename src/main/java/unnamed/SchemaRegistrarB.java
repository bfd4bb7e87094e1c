/*
 * Singleton whose static block nests five classMapWithEntry levels over LiteMessage. The innermost
 * level holds an IntRegistration(1), and each outer level is chained with the next number up to 5.
 * The outermost result is then passed to makeUnmodifiable.
 */
package unnamed;

public final class SchemaRegistrarB implements Consumer2 {
    public static final SchemaRegistrarB INSTANCE = new SchemaRegistrarB();

    static {
        Class<LiteMessage> messageType = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType2 = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType3 = LiteMessage.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(repeatedMessageType3,
                        ChainHelper.chain(ChainHelper.classMapWithEntry(repeatedMessageType2,
                                ChainHelper.chain(ChainHelper.classMapWithEntry(repeatedMessageType,
                                        ChainHelper.chain(ChainHelper.classMapWithEntry(messageType, new IntRegistration(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never completes normally. With a null first argument, the second is cast to
        // EncoderContext, so a wrong type fails there with ClassCastException, otherwise a
        // NullPointerException is thrown. Any non-null first argument throws ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
