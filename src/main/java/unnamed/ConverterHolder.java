/*
 * Holds a single shared Consumer2 instance and, at class load, builds a four-level nested class
 * map keyed on ProtoMessage, with an EnumVerifier at the core and chain indices 2, 3 and 4 wrapped
 * around it, then makes the outer map unmodifiable.
 */
package unnamed;

public final class ConverterHolder implements Consumer2 {
    public static final ConverterHolder INSTANCE;

    static {
        INSTANCE = new ConverterHolder();
        Class valueClass = ProtoMessage.class;

        // Nested class map for ProtoMessage, built once when the class loads.
        UiStateHelpers.makeUnmodifiable(
                ChainHelper.classMapWithEntry(valueClass,
                        ConverterChain.withIndex(
                                ChainHelper.classMapWithEntry(valueClass,
                                        ConverterChain.withIndex(
                                                ChainHelper.classMapWithEntry(valueClass,
                                                        ConverterChain.withIndex(
                                                                ChainHelper.classMapWithEntry(valueClass, new EnumVerifier(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        // accept never returns normally: a null first argument reaches throw null, which raises
        // NullPointerException, and any other argument raises ClassCastException.
        if (p1 == null) {
            ValueWriter writer = (ValueWriter) p2;
            throw null;
        }
        throw new ClassCastException();
    }
}
