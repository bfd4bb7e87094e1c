/*
 * A singleton Consumer2 whose static block builds a chain of class-keyed maps for ProtoMessage.
 * Its write method always throws.
 */
package unnamed;

public final class TypeAdapterRegistry2 implements Consumer2 {

    public static final TypeAdapterRegistry2 INSTANCE = new TypeAdapterRegistry2();

    static {
        // Field descriptors with indices 1 to 3.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithLc(ProtoMessage.class,
                        ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                                ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)), 2)), 3)));
    }

    @Override
    public final void write(Object value, Object context) {
        // A null value raises NullPointerException, or ClassCastException if the context cast
        // fails. Any other value raises ClassCastException.
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
