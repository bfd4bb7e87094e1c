/*
 * Singleton Consumer2 whose static initializer builds a nested class map keyed by ProtoMessage and
 * passes it to UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class CadenceSchemaAdapter implements Consumer2 {
    public static final CadenceSchemaAdapter INSTANCE;

    static {
        CadenceSchemaAdapter adapter = new CadenceSchemaAdapter();
        INSTANCE = adapter;
        Class<ProtoMessage> type = ProtoMessage.class;

        Class<ProtoMessage> type1 = ProtoMessage.class;

        Class<ProtoMessage> type2 = ProtoMessage.class;
        // The map is built inside out. ProtoMessage maps to EnumVerifier(1), and that map is
        // chained with 2. It is then wrapped under ProtoMessage again and chained with 3, again
        // with 4, and wrapped a final time.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ProtoMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(type2, ChainHelper.chain(ChainHelper.classMapWithEntry(type1, ChainHelper.chain(ChainHelper.classMapWithEntry(type, new EnumVerifier(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object key, Object value) {
        if (key == null) {
            ValueWriter writer = (ValueWriter) value;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
