package unnamed;

public final class LiteMessageTypeAdapter implements Consumer2 {
    public static final LiteMessageTypeAdapter INSTANCE = new LiteMessageTypeAdapter();

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<LiteMessage> messageClass = LiteMessage.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.g(LiteMessage.class, ChainHelper.i(ChainHelper.g(messageClass, ChainHelper.i(ChainHelper.g(LiteMessage.class, new IntRegistration(1)), 2)), 3)));
    }
}
