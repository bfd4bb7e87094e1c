/*
 * Consumer whose accept always ends in an exception: a null first argument throws
 * NullPointerException via throw null, and any other argument throws ClassCastException. Loading
 * the class first builds a class map and passes it through makeUnmodifiable.
 */
package unnamed;

public final class ClassCastValidator implements Consumer2 {
    public static final ClassCastValidator INSTANCE = new ClassCastValidator();

    static {
        Class<ProtoMessage> cls = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(cls, new EnumVerifier(1)), 2)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
