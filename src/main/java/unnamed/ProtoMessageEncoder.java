package unnamed;

public final class ProtoMessageEncoder implements Consumer2 {
    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        // The result is discarded; only the calls' side effects matter.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWith(ProtoMessage.class, ChainHelper.withDepth(
                        UiStateHelpers.classMapWith(ProtoMessage.class, ChainHelper.withDepth(
                                UiStateHelpers.classMapWith(ProtoMessage.class, ChainHelper.withDepth(
                                        UiStateHelpers.classMapWith(ProtoMessage.class, ChainHelper.withDepth(
                                                UiStateHelpers.classMapWith(ProtoMessage.class, ChainHelper.withDepth(
                                                        UiStateHelpers.classMapWith(ProtoMessage.class, new EnumVerifier(1)),
                                                        2)),
                                                3)),
                                        4)),
                                5)),
                        6)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
