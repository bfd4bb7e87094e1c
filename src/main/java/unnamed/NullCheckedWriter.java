package unnamed;

public final class NullCheckedWriter implements PairConsumer {
    public static final NullCheckedWriter INSTANCE = new NullCheckedWriter();

    @Override public final void assign(Object target, Object value) {
        if (target == null) {
            PropertyWriter writer = (PropertyWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage> protoClass = ProtoMessage.class;
        Class<ProtoMessage> protoClass1 = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMap(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMap(protoClass1,
                        ChainHelper.chain(UiStateHelpers.classMap(protoClass, new ChainSeed(1)), 2)), 3)));
    }
}
