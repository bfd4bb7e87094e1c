/*
 * Consumer whose accept always throws; loading the class also builds a one-entry class map for
 * LiteMessage with an IntRegistration of 1 and passes it to makeUnmodifiable.
 */
package unnamed;

public final class ThrowingConsumer2 implements Consumer2 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class,
                new IntRegistration(1)));
    }

    @Override
    public final void accept(Object parser, Object obj2) {
        if (parser == null) {
            ValueWriter writer = (ValueWriter) obj2;
            // Throwing null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
