package unnamed;

public final class SchemaRegistrarB implements Consumer2 {
    public static final SchemaRegistrarB INSTANCE = new SchemaRegistrarB();

    static {
        Class<LiteMessage> messageType = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType2 = LiteMessage.class;
        Class<LiteMessage> repeatedMessageType3 = LiteMessage.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.withTypeB(LiteMessage.class,
                ChainHelper.withIndexB(ChainHelper.withTypeB(repeatedMessageType3,
                        ChainHelper.withIndexB(ChainHelper.withTypeB(repeatedMessageType2,
                                ChainHelper.withIndexB(ChainHelper.withTypeB(repeatedMessageType,
                                        ChainHelper.withIndexB(ChainHelper.withTypeB(messageType, new IntRegistration(1)), 2)), 3)), 4)), 5)));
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
