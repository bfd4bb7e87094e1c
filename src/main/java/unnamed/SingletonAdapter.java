/*
 * A shared stateless Consumer2 whose accept never completes normally: a null node ends in a
 * NullPointerException, and any other node ends in a ClassCastException. Loading the class builds
 * nested unmodifiable class-keyed maps around a ConverterOption without keeping the result.
 */
package unnamed;

public final class SingletonAdapter implements Consumer2 {
    public static final SingletonAdapter INSTANCE = new SingletonAdapter();

    static {
        Class<ConvertedValue> valueClass = ConvertedValue.class;
        Class<ConvertedValue> valueClass2 = ConvertedValue.class;
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithEntry(
                        ConvertedValue.class,
                        UiStateHelpers.createImmutableHolder(
                                UiStateHelpers.classMapWithEntry(
                                        valueClass2,
                                        UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(valueClass, new ConverterOption(1)), 2)),
                                3)));
    }

    @Override
    public final void accept(Object node, Object context) {
        if (node == null) {
            ValueWriter writer = (ValueWriter) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
