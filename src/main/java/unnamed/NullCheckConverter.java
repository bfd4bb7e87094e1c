/*
 * Consumer that always throws: NullPointerException via throw null when the first argument is
 * null, ClassCastException otherwise. Loading the class builds a map for RegisteredMessage and
 * passes it through makeUnmodifiable.
 */
package unnamed;

public final class NullCheckConverter implements Consumer2 {
    public static final NullCheckConverter INSTANCE = new NullCheckConverter();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(RegisteredMessage.class, new TypeConverter(1)));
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
