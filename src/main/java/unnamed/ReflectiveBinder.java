/*
 * Holds a shared binder instance. Loading the class builds a four-level chain of LiteMessage
 * registrations, numbered 1 to 4 from the innermost level out.
 */
package unnamed;

public final class ReflectiveBinder implements Consumer2 {
    public static final ReflectiveBinder INSTANCE = new ReflectiveBinder();

    static {
        Class<LiteMessage> firstClass = LiteMessage.class;
        Class<LiteMessage> secondClass = LiteMessage.class;
        Class<LiteMessage> thirdClass = LiteMessage.class;
        // Builds the class-to-ordinal chain; the result is not kept.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(
                ChainHelper.classMapWithEntry(thirdClass, ChainHelper.chain(
                        ChainHelper.classMapWithEntry(secondClass, ChainHelper.chain(
                                ChainHelper.classMapWithEntry(firstClass, new IntRegistration(1)), 2)), 3)), 4)));
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        // Every call ends in an exception. If the first argument is null, the second is cast to
        // ValueWriter and a NullPointerException follows; otherwise a ClassCastException is
        // thrown.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
