/*
 * Provides a singleton two-argument consumer. Loading the class passes a one-entry class map,
 * which pairs ProtoMessage with EnumVerifier(1), to makeUnmodifiable.
 */
package unnamed;

public final class MessageRegistrarFour implements Consumer2 {
    public static final MessageRegistrarFour INSTANCE;

    static {
        INSTANCE = new MessageRegistrarFour();
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Every call throws: NullPointerException for a null first argument, otherwise
        // ClassCastException.
        if (object == null) {
            ValueWriter writer = (ValueWriter)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
