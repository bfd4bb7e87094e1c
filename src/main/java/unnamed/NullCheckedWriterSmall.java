/*
 * Implements PairConsumer with an assign that always throws, NullPointerException for a null
 * target and ClassCastException otherwise. Its static block builds a two-level class map around
 * ChainSeed(1) with one chain step, 2.
 */
package unnamed;

public final class NullCheckedWriterSmall implements PairConsumer {
    public static final NullCheckedWriterSmall INSTANCE = new NullCheckedWriterSmall();

    @Override public final void assign(Object target, Object value) {
        if (target == null) {
            PropertyWriter writer = (PropertyWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage> protoClass = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass, new ChainSeed(1)), 2)));
    }
}
