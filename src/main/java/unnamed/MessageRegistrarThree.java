/*
 * Provides a singleton two-argument consumer. Loading the class nests ConvertedValue class maps
 * three levels deep, wrapping each level in an immutable holder tagged 2 and then 3 around
 * ConverterOption(1), and then makes the result unmodifiable.
 */
package unnamed;

public final class MessageRegistrarThree implements Consumer2 {
    public static final MessageRegistrarThree INSTANCE;

    static {
        INSTANCE = new MessageRegistrarThree();
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        Class<ConvertedValue> middleClass = ConvertedValue.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(middleClass, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(innerClass, new ConverterOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // A null first argument throws NullPointerException, and anything else throws
        // ClassCastException.
        if (object == null) {
            ValueWriter writer = (ValueWriter)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
