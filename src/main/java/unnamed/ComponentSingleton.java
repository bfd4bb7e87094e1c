/*
 * Holds one shared Consumer2 instance, and at class load builds a nested registration map keyed by
 * class. accept throws ClassCastException for any non-null first argument.
 */
package unnamed;

public final class ComponentSingleton implements Consumer2 {

    public static final ComponentSingleton INSTANCE
            = new ComponentSingleton();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter vw = (ValueWriter) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // Runs once when the class initialises, after INSTANCE is assigned, because static
        // initialisers run in source order. The innermost map holds LiteMessage.class to
        // IntRegistration(1). Each outer level chains the inner map with the next number, 2 to 5,
        // and maps LiteMessage.class to the result. The outermost map is then made unmodifiable.
        UiStateHelpers.makeUnmodifiable(
                ChainHelper.classMapWithEntry(LiteMessage.class,
                        ChainHelper.chain(
                                ChainHelper.classMapWithEntry(LiteMessage.class,
                                        ChainHelper.chain(
                                                ChainHelper.classMapWithEntry(LiteMessage.class,
                                                        ChainHelper.chain(
                                                                ChainHelper.classMapWithEntry(LiteMessage.class,
                                                                        ChainHelper.chain(
                                                                                ChainHelper.classMapWithEntry(LiteMessage.class,
                                                                                        new IntRegistration(1)
                                                                                ),
                                                                                2)),
                                                                3))
                                                ,
                                                4))
                                ,
                                5))
        );
    }
}
