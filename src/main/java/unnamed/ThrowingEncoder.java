/*
 * Singleton encoder that never writes. A null value throws a NullPointerException via throw null,
 * and any other value throws a ClassCastException. Class loading also builds an unmodifiable class
 * map keyed by ProtoMessage.
 */
package unnamed;

public final class ThrowingEncoder implements Consumer2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<ProtoMessage> type = ProtoMessage.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithLc(ProtoMessage.class, ChainHelper.chain(UiStateHelpers.classMapWithLc(type, new EnumVerifier(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        if (value == null) {
            ValueWriter writer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
