/*
 * Provides one shared two-argument consumer whose accept never returns normally. A null first
 * argument casts the second to ValueWriter, then throws NullPointerException. Any other first
 * argument throws ClassCastException.
 */
package unnamed;

public final class NestedTypeAdapterRegistrar implements Consumer2 {
    public static final NestedTypeAdapterRegistrar instance = new NestedTypeAdapterRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2)), 3)));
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
