/*
 * Has the same accept behaviour as NullCheckConverter: NullPointerException for a null first
 * argument and ClassCastException otherwise. Its static block first passes the RegisteredMessage
 * map through ChainHelper.chain with 2, then wraps the result again before making it unmodifiable.
 */
package unnamed;

public final class NullCheckConverterTwo implements Consumer2 {
    public static final NullCheckConverterTwo INSTANCE = new NullCheckConverterTwo();

    static {
        Class<RegisteredMessage> cls = RegisteredMessage.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(RegisteredMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(cls, new TypeConverter(1)), 2)));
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
