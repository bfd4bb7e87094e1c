/*
 * Has the same shape as ReflectiveBinder but with a three-level chain numbered 1 to 3. bind always
 * throws: NullPointerException when the first argument is null, ClassCastException otherwise.
 */
package unnamed;

public final class ReflectiveBinderLite implements Consumer2 {
    public static final ReflectiveBinderLite INSTANCE = new ReflectiveBinderLite();

    static {
        Class<LiteMessage> firstClass = LiteMessage.class;
        Class<LiteMessage> secondClass = LiteMessage.class;
        // Builds the class-to-ordinal chain; the result is not kept.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(
                ChainHelper.classMapWithEntry(secondClass, ChainHelper.chain(
                        ChainHelper.classMapWithEntry(firstClass, new IntRegistration(1)), 2)), 3)));
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
