/*
 * Consumer2 whose accept never returns normally: a null first argument throws
 * NullPointerException, and any other first argument throws ClassCastException.
 */
package unnamed;

public final class ClassCastingVisitor implements Consumer2 {
    public static final ClassCastingVisitor INSTANCE = new ClassCastingVisitor();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)), 2)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            // The cast runs first, so a non-null second argument that is not a ValueWriter throws
            // ClassCastException instead.
            final ValueWriter fakeptr = (ValueWriter) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
