package unnamed;

public final class DescriptorSetupA implements Consumer2 {
    public static final DescriptorSetupA INSTANCE;

    static {
        DescriptorSetupA descrA = new DescriptorSetupA();
        INSTANCE = descrA;
        Class<ProtoMessage> messageClass0 = ProtoMessage.class;
        Class<ProtoMessage> messageClass1 = ProtoMessage.class;
        Class<ProtoMessage> messageClass2 = ProtoMessage.class;
        Class<ProtoMessage> messageClass3 = ProtoMessage.class;
        Class<ProtoMessage> messageClass4 = ProtoMessage.class;
        Class<ProtoMessage> messageClass5 = ProtoMessage.class;
        Class<ProtoMessage> messageClass6 = ProtoMessage.class;
        Class<ProtoMessage> messageClass7 = ProtoMessage.class;
        Class<ProtoMessage> messageClass8 = ProtoMessage.class;
        Class<ProtoMessage> messageClass9 = ProtoMessage.class;
        Class<ProtoMessage> messageClass10 = ProtoMessage.class;
        Class<ProtoMessage> messageClass11 = ProtoMessage.class;
        Class<ProtoMessage> messageClass12 = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapOf(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass12,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass11,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass10,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass9,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass8,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass7,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass6,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass5,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass4,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass3,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass2,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass1,
                ChainHelper.chain(UiStateHelpers.classMapOf(messageClass0, new EnumVerifier(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
