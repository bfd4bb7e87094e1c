/*
 * Singleton Consumer2 whose static initializer builds a chain of five ChainElement links, stepped
 * with indices 2 through 5, and finishes it. Its accept never returns normally: a null first
 * argument leads to a NullPointerException from throw null, and any other first argument leads to
 * a ClassCastException.
 */
package unnamed;

public final class TypeCheckAdapter implements Consumer2 {
    public static final TypeCheckAdapter INSTANCE;

    static {
        INSTANCE = new TypeCheckAdapter();
        ClassChain.finish(ClassChain.link(ChainElement.class,
                ChainIndex.step(ClassChain.link(ChainElement.class,
                        ChainIndex.step(ClassChain.link(ChainElement.class,
                                ChainIndex.step(ClassChain.link(ChainElement.class,
                                        ChainIndex.step(ClassChain.link(ChainElement.class, new ChainStart(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a second argument that is not a ValueWriter fails
            // here with a ClassCastException instead.
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
