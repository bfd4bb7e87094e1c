/*
 * Provides a singleton two-argument consumer. Loading the class builds a class map three levels
 * deep around IntRegistration(1), chained with 2 and then 3, and passes it to makeUnmodifiable.
 */
package unnamed;

public final class MessageRegistrarFive implements Consumer2 {
    public static final MessageRegistrarFive INSTANCE;


    static {
        INSTANCE = new MessageRegistrarFive();
        Class<LiteMessage> innerClass = LiteMessage.class;
        Class<LiteMessage> middleClass = LiteMessage.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(middleClass, ChainHelper.chain(ChainHelper.classMapWithEntry(innerClass, new IntRegistration(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // A null first argument throws NullPointerException; any other first argument throws
        // ClassCastException.
        if (object == null) {
            ValueWriter writer = (ValueWriter)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
