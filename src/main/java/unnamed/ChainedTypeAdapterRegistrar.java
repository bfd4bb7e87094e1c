/*
 * Provides one shared two-argument consumer whose accept never returns normally. For a null first
 * argument it casts the second to ValueWriter and then throws NullPointerException. Any non-null
 * first argument gives a ClassCastException.
 */
package unnamed;

public final class ChainedTypeAdapterRegistrar implements Consumer2 {
    public static final ChainedTypeAdapterRegistrar instance = new ChainedTypeAdapterRegistrar();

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
