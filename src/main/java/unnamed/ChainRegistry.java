/*
 * A stateless singleton type checker. Loading the class runs a one-time setup that nests eight
 * classMapWithEntry calls keyed on ChainEntry and passes the result to makeUnmodifiable.
 */
package unnamed;

public final class ChainRegistry implements Consumer2 {
    public static final ChainRegistry INSTANCE = new ChainRegistry();

    static {
        Class<ChainEntry> cls = ChainEntry.class;
        // The innermost seed is EnumVerifier(1). Each enclosing chain call adds the next level
        // number, 2 through 8, and is wrapped again in classMapWithEntry for the same class.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, new EnumVerifier(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void checkType(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
