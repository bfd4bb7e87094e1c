package unnamed;

public final class ProtoMessageEncoder implements Consumer2
{
    public static final ProtoMessageEncoder INSTANCE;
    
    static {
        INSTANCE = new ProtoMessageEncoder();
        Class<ProtoMessage> key;
        Class<ProtoMessage> key2;
        Class<ProtoMessage> key3;
        Class<ProtoMessage> key4;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(key4 = ProtoMessage.class, ChainHelper.withTag(UiStateHelpers.classMapWithLc(key3 = key4, ChainHelper.withTag(UiStateHelpers.classMapWithLc(key2 = key3, ChainHelper.withTag(UiStateHelpers.classMapWithLc(key = key2, new EnumVerifier(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            final ValueWriter writer = (ValueWriter)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
