/*
 * An encoder stub whose encode method always throws. When the class loads, it creates the shared
 * DEFAULT_ENCODER. It also builds three nested ProtoMessage class maps, linked by
 * ChainHelper.chain with 2 and 3, and passes the outermost map to makeUnmodifiable.
 */
package unnamed;

public final class NestedFieldEncoder implements Consumer2 {
    public static final NestedFieldEncoder DEFAULT_ENCODER;

    public NestedFieldEncoder() {
        super();
    }

    // Never encodes anything: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void encode(Object object, Object writer) {
        if (object == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            // throw null raises a NullPointerException here.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        DEFAULT_ENCODER = new NestedFieldEncoder();
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)), 2)), 3)));
    }
}
