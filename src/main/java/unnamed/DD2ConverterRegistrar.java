/*
 * Builds at class load three nested ProtoMessage-keyed class maps around EnumVerifier(1), chained
 * with 2 and 3, and makes the result unmodifiable.
 */
package unnamed;

public final class DD2ConverterRegistrar implements Consumer2 {

    public static final DD2ConverterRegistrar INSTANCE = new DD2ConverterRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument throws NullPointerException and any other throws
        // ClassCastException, so accept never returns.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
