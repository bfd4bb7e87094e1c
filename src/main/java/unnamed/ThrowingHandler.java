/*
 * Offers one shared Consumer2: a null value ends in NullPointerException from throw null, and any
 * other value in ClassCastException.
 */
package unnamed;

public final class ThrowingHandler implements Consumer2 {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<ProtoMessage> cls = ProtoMessage.class;
        Class<ProtoMessage> cls2 = ProtoMessage.class;
        // Builds ProtoMessage descriptors at class load by nesting describe calls tagged 1, 2 and
        // 3.
        Descriptors.build(Descriptors.describe(ProtoMessage.class, Tags.tagged(Descriptors.describe(cls2, Tags.tagged(Descriptors.describe(cls, new TagMarker(1)), 2)), 3)));
    }

    // This handler never completes normally.
    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
