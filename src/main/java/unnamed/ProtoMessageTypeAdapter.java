/*
 * Shared Consumer2 instance whose static initializer maps ProtoMessage to an EnumVerifier(1)
 * through classMapWithLc and passes that map to makeUnmodifiable.
 */
package unnamed;

public final class ProtoMessageTypeAdapter implements Consumer2 {
    public static final ProtoMessageTypeAdapter INSTANCE = new ProtoMessageTypeAdapter();

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)));
    }
}
