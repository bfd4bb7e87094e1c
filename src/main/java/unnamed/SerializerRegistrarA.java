/*
 * Builds, in its static initializer, an unmodifiable class map nesting four WriteResult levels
 * around an EnumVerifier, and exposes a consumer whose accept always throws.
 */
package unnamed;

public final class SerializerRegistrarA implements Consumer2 {
    public static final SerializerRegistrarA INSTANCE = new SerializerRegistrarA();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(WriteResult.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(WriteResult.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(WriteResult.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(WriteResult.class, new EnumVerifier(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object value, Object context) {
        // throw null raises NullPointerException for a null value; any other value gets
        // ClassCastException.
        if (value == null) {
            FieldSink sink = (FieldSink) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
