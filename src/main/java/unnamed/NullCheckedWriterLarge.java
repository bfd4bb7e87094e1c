/*
 * Implements PairConsumer with an assign that always throws: NullPointerException for a null
 * target and ClassCastException for any other. Loading the class runs a static block that nests
 * fifteen classMapWithEntry calls and fourteen chain calls around ChainSeed(1), all keyed by
 * ProtoMessage.class, then makes the outermost map unmodifiable.
 */
package unnamed;

public final class NullCheckedWriterLarge implements PairConsumer {
    public static final NullCheckedWriterLarge INSTANCE = new NullCheckedWriterLarge();

    @Override public final void assign(Object target, Object value) {
        // value is cast before throw null runs, so a null target with a non-null value that is not
        // a PropertyWriter throws ClassCastException instead; a null value passes the cast.
        if (target == null) {
            PropertyWriter writer = (PropertyWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage> protoClass = ProtoMessage.class;
        Class<ProtoMessage> protoClass1 = ProtoMessage.class;
        Class<ProtoMessage> protoClass2 = ProtoMessage.class;
        Class<ProtoMessage> protoClass3 = ProtoMessage.class;
        Class<ProtoMessage> protoClass4 = ProtoMessage.class;
        Class<ProtoMessage> protoClass5 = ProtoMessage.class;
        Class<ProtoMessage> protoClass6 = ProtoMessage.class;
        Class<ProtoMessage> protoClass7 = ProtoMessage.class;
        Class<ProtoMessage> protoClass8 = ProtoMessage.class;
        Class<ProtoMessage> protoClass9 = ProtoMessage.class;
        Class<ProtoMessage> protoClass10 = ProtoMessage.class;
        Class<ProtoMessage> protoClass11 = ProtoMessage.class;
        Class<ProtoMessage> protoClass12 = ProtoMessage.class;
        Class<ProtoMessage> protoClass13 = ProtoMessage.class;
        // Evaluated inside out: the innermost map pairs the class with ChainSeed(1), then each
        // chain call, numbered 2 up to 15, wraps the map built just before it. All fourteen locals
        // hold the same ProtoMessage.class, so every level uses the same key.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass13,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass12,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass11,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass10,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass9,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass8,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass7,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass6,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass5,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass4,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass3,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass2,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass1,
                ChainHelper.chain(UiStateHelpers.classMapWithEntry(protoClass, new ChainSeed(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }
}
