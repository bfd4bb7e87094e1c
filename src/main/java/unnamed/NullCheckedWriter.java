/*
 * Implements PairConsumer with an assign that never returns normally: a null target throws
 * NullPointerException, and any other target throws ClassCastException. Loading the class runs a
 * static block that builds a class map chained through steps 2 and 3 around ChainSeed(1).
 */
package unnamed;

public final class NullCheckedWriter implements PairConsumer {
    public static final NullCheckedWriter INSTANCE = new NullCheckedWriter();

    @Override public final void assign(Object target, Object value) {
        if (target == null) {
            PropertyWriter writer = (PropertyWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage> protoClass = ProtoMessage.class;
        Class<ProtoMessage> protoClass1 = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass1,
                        ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass, new ChainSeed(1)), 2)), 3)));
    }
}
