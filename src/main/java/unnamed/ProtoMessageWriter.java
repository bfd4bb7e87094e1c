/*
 * Singleton writer for ProtoMessage. At class init it builds an unmodifiable two-level class map
 * and discards it, and every call to write ends in an exception.
 */
package unnamed;

public final class ProtoMessageWriter implements Consumer2 {
    public static final ProtoMessageWriter INSTANCE = new ProtoMessageWriter();

    static {
        // The unmodifiable result is not kept.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)), 2)));
    }

    @Override
    public final void write(Object entry, Object prefix) {
        if (entry == null) {
            // Only a null entry reaches the writer; it is never encoded.
            ValueWriter writer = (ValueWriter) prefix;
            throw null;
        }
        // Any non-null entry throws ClassCastException; a null entry throws NullPointerException.
        throw new ClassCastException();
    }
}
