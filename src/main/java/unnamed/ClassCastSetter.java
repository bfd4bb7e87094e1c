/*
 * Exposes one shared Consumer2 instance. Loading the class builds four nested maps keyed by
 * CastTarget, with CastSeed(1) at the core. Each enclosing level is wrapped by ChainHelper.chain
 * with 2, 3 and 4 from the inside out, and the result is passed to
 * UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class ClassCastSetter implements Consumer2 {
    public static final ClassCastSetter INSTANCE = new ClassCastSetter();

    static {
        Class<CastTarget> innerType = CastTarget.class;
        Class<CastTarget> middleType = CastTarget.class;
        Class<CastTarget> outerType = CastTarget.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(CastTarget.class, ChainHelper.chain(ChainHelper.classMapWithEntry(outerType, ChainHelper.chain(ChainHelper.classMapWithEntry(middleType, ChainHelper.chain(ChainHelper.classMapWithEntry(innerType, new CastSeed(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Consumer2
    public final void set(Object target, Object writer) {
        if (target == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
