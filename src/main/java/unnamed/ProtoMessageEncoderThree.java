package unnamed;

public final class ProtoMessageEncoderThree implements Consumer2 {

    public static final ProtoMessageEncoderThree INSTANCE
            = new ProtoMessageEncoderThree();

    static {
        Class<ProtoMessage> classOfProto = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(
                ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto, new EnumVerifier(1)), 2)));
    }

    // Every call fails: a null event ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void encode(Object event, Object type) {
        if (event == null) {
            ValueWriter writer = (ValueWriter) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
