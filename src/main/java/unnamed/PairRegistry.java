/*
 * A stateless singleton type checker whose class loading wraps an EnumVerifier(1) seed in three
 * classMapWithLc layers keyed on ChainEntry, with chain levels 2 and 3, and then calls
 * makeUnmodifiable. Its checkType throws NullPointerException for a null first argument and
 * ClassCastException otherwise.
 */
package unnamed;

public final class PairRegistry implements Consumer2 {
    public static final PairRegistry INSTANCE = new PairRegistry();

    static {
        Class<ChainEntry> cls = ChainEntry.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(cls, ChainHelper.chain(UiStateHelpers.classMapWithLc(cls, ChainHelper.chain(UiStateHelpers.classMapWithLc(cls, new EnumVerifier(1)), 2)), 3)));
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
