/*
 * Singleton Consumer2 whose bind ends by throwing in both branches: a NullPointerException for a
 * null value, a ClassCastException otherwise. Loading the class also runs a static block.
 */
package unnamed;

public final class LiteMessageBindingAdapter implements Consumer2 {

    public static final LiteMessageBindingAdapter INSTANCE = new LiteMessageBindingAdapter();

    @Override
    public final void bind(Object value, Object context) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<LiteMessage> first = LiteMessage.class;
        Class<LiteMessage> second = LiteMessage.class;
        Class<LiteMessage> third = LiteMessage.class;
        // Nests four class-keyed maps on LiteMessage.class, each wrapped by chain with 2, 3 and 4,
        // around an IntRegistration(1), then passes the result to makeUnmodifiable.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(third, ChainHelper.chain(ChainHelper.classMapWithEntry(second, ChainHelper.chain(ChainHelper.classMapWithEntry(first, new IntRegistration(1)), 2)), 3)), 4)));
    }
}
