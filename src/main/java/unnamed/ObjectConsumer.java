/*
 * Singleton Consumer2 whose class loading builds nested class maps, all keyed by
 * LiteMessage.class.
 */
package unnamed;

public final class ObjectConsumer implements Consumer2 {
    public static final ObjectConsumer INSTANCE = new ObjectConsumer();

    static {
        Class firstClass = LiteMessage.class;
        Class secondClass = LiteMessage.class;
        // The innermost map holds IntRegistration(1); each outer level chains the map below with
        // 2, then 3.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(secondClass, ChainHelper.chain(ChainHelper.classMapWithEntry(firstClass, new IntRegistration(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object input, Object output) {
        // accept never returns: null input ends in throw null, a NullPointerException, and any
        // other input throws ClassCastException.
        if (input == null) {
            EncodingContext context = (EncodingContext)output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
