/*
 * Builds, once at class load, a nested chain of ProtoMessage-keyed maps and exposes one shared
 * INSTANCE whose accept never returns normally. The static block wraps EnumVerifier(1) in fourteen
 * ChainHelper.classMapWithEntry calls that alternate with thirteen ChainHelper.chain calls, then
 * passes the outermost map to UiStateHelpers.makeUnmodifiable.
 */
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
        // The chain numbers rise from 2 on the innermost chain call to 14 on the outermost, every
        // key is ProtoMessage.class, and the value returned by makeUnmodifiable is not stored.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ProtoMessage.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass12,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass11,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass10,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass9,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass8,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass7,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass6,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass5,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass4,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass3,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass2,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass1,
                ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass0, new EnumVerifier(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    /**
     * A null obj sends obj2 through a ValueWriter cast, which throws ClassCastException for a
     * non-null obj2 of another type, and then throw null raises NullPointerException. Any non-null
     * obj goes straight to ClassCastException, so every call throws.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
