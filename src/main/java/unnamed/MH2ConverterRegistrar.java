/*
 * Builds at class load three nested LiteMessage-keyed class maps around IntRegistration(1),
 * chained with 2 and 3, and makes them unmodifiable.
 */
package unnamed;

public final class MH2ConverterRegistrar implements Consumer2 {

    public static final MH2ConverterRegistrar INSTANCE = new MH2ConverterRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1)), 2)), 3)));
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
