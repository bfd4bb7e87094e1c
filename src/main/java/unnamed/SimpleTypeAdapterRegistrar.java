/*
 * Holds one shared consumer whose accept always throws: NullPointerException for a null first
 * argument after the second is cast to ValueWriter, and ClassCastException otherwise.
 */
package unnamed;

public final class SimpleTypeAdapterRegistrar implements Consumer2 {
    public static final SimpleTypeAdapterRegistrar INSTANCE = new SimpleTypeAdapterRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
