/*
 * Singleton Consumer2 whose bind ends by throwing in both branches: a NullPointerException for a
 * null value, a ClassCastException otherwise. Loading the class also runs a static block.
 */
package unnamed;

public final class ProtoMessageBindingAdapter implements Consumer2 {
    public static final ProtoMessageBindingAdapter INSTANCE = new ProtoMessageBindingAdapter();

    @Override
    public final void bind(Object value, Object context) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage> first = ProtoMessage.class;
        Class<ProtoMessage> second = ProtoMessage.class;
        Class<ProtoMessage> third = ProtoMessage.class;
        Class<ProtoMessage> fourth = ProtoMessage.class;
        // Nests five class-keyed maps on ProtoMessage.class, each wrapped by chain with 2 through
        // 5, around an EnumVerifier(1), and passes the result to makeUnmodifiable.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(fourth, ChainHelper.chain(UiStateHelpers.classMapWithLc(third, ChainHelper.chain(UiStateHelpers.classMapWithLc(second, ChainHelper.chain(
                UiStateHelpers.classMapWithLc(first, new EnumVerifier(1)), 2)), 3)), 4)), 5)));
    }
}
