/*
 * Singleton Consumer2 whose bind ends by throwing in both branches: a NullPointerException for a
 * null value, a ClassCastException otherwise. Loading the class also runs a static block.
 */
package unnamed;

public final class CompactProtoMessageBindingAdapter implements Consumer2 {
    public static final CompactProtoMessageBindingAdapter INSTANCE = new CompactProtoMessageBindingAdapter();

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
        // Nests three class-keyed maps on ProtoMessage.class, chained with 1, 2 and 3, and passes
        // the result to makeUnmodifiable.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(second, ChainHelper.chain(UiStateHelpers.classMapWithLc(first, new EnumVerifier(1)), 2)), 3)));
    }
}
