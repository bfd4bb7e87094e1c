/*
 * Shared Consumer2 instance whose class setup seals a property chain over ProtoMessage tagged 1, 2
 * and 3.
 */
package unnamed;

public final class DefaultBiConsumer implements Consumer2 {
    public static final DefaultBiConsumer INSTANCE = new DefaultBiConsumer();

    static {
        Class<ProtoMessage> c = ProtoMessage.class;
        Class<ProtoMessage> c1 = ProtoMessage.class;
        PropertyChain.seal(PropertyChain.with(ProtoMessage.class, Tagging.tag(PropertyChain.with(c1, Tagging.tag(PropertyChain.with(c, new TagMarker(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object ctx, Object args) {
        // A null ctx casts args to ValueWith and then throws NullPointerException through throw
        // null; any other ctx throws ClassCastException.
        if (ctx == null) {
            ValueWith writeSource = (ValueWith) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
