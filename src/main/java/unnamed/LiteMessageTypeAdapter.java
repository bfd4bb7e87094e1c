/*
 * Shared Consumer2 instance whose static initializer builds nested class maps keyed by
 * LiteMessage, the innermost holding IntRegistration(1) and wrapped by chain levels 2 and 3, and
 * passes the outer map to makeUnmodifiable.
 */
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
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(messageClass, ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1)), 2)), 3)));
    }
}
