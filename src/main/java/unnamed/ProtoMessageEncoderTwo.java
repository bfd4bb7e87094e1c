package unnamed;

public final class ProtoMessageEncoderTwo implements Consumer2 {

    public static final ProtoMessageEncoderTwo INSTANCE
            = new ProtoMessageEncoderTwo();

    static {
        Class<ProtoMessage> classOfProto = ProtoMessage.class;
        // Runs once at class load, after INSTANCE is assigned; one annotation tagged 2 wraps
        // EnumVerifier(1).
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(
                ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(classOfProto, new EnumVerifier(1)), 2)));
    }

    // Every call fails: a null event ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void encode(Object event, Object type) {
        if (event == null) {
            // The cast comes first, so a type that is not a ValueWriter throws ClassCastException.
            ValueWriter writer = (ValueWriter) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
