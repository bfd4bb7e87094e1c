/*
 * Registers ProtoMessage class maps when the class loads and exposes a singleton Consumer2 whose
 * entry points all throw. The static block builds three chains. Each starts from a class map
 * around EnumVerifier(1), is wrapped level by level through ChainHelper.chain, and is passed to
 * makeUnmodifiable. accept, write and encode share one shape: a null first argument casts the
 * second to ValueWriter and then throws NullPointerException, and anything else throws
 * ClassCastException.
 */
package unnamed;

public final class ProtoMessageEncoder implements Consumer2 {
    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        // The innermost map wraps EnumVerifier(1); each outer level chains the map below it with
        // the next number, 2 through 6, before it is mapped again under ProtoMessage.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(
                        UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(
                                UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(
                                        UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(
                                                UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(
                                                        UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)),
                                                        2)),
                                                3)),
                                        4)),
                                5)),
                        6)));
        // The same pattern one level deep: a single EnumVerifier(1) map chained with 2.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class,
                ChainHelper.chain(UiStateHelpers.classMapWithLc(ProtoMessage.class, new EnumVerifier(1)), 2)));
        Class<ProtoMessage> key;
        Class<ProtoMessage> key2;
        Class<ProtoMessage> key3;
        Class<ProtoMessage> key4;
        // The assignments inside the expression give key4, key3, key2 and key the same
        // ProtoMessage.class; this chain links numbers 2 through 4.
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(key4 = ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(key3 = key4, ChainHelper.chain(UiStateHelpers.classMapWithLc(key2 = key3, ChainHelper.chain(UiStateHelpers.classMapWithLc(key = key2, new EnumVerifier(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            // throw null raises NullPointerException; the cast above throws ClassCastException
            // first if context is neither null nor a ValueWriter.
            throw null;
        }
        throw new ClassCastException();
    }

    public final void write(Object entry, Object prefix) {
        if (entry == null) {
            // Only a null entry reaches the writer; it is never encoded.
            ValueWriter writer = (ValueWriter) prefix;
            throw null;
        }
        throw new ClassCastException();
    }

    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            final ValueWriter writer = (ValueWriter)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
