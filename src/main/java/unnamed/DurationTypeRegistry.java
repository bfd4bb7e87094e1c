/*
 * Singleton Consumer2 whose accept never returns normally: a null value ends in a
 * NullPointerException and any other value in a ClassCastException. Loading the class also builds
 * an unmodifiable class map from ProtoMessage to an EnumVerifier, and the result is not kept.
 */
package unnamed;

public final class DurationTypeRegistry implements Consumer2 {
    public static final DurationTypeRegistry INSTANCE;

    static {
        DurationTypeRegistry durationTypeRegistry = new DurationTypeRegistry();
        INSTANCE = durationTypeRegistry;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ProtoMessage.class, new EnumVerifier(1)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) output;
            // The cast above fails first if output is neither null nor a ValueWriter; otherwise
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
