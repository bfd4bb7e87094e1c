/*
 * Provides a stateless Consumer2 singleton whose accept never returns. Its static initializer
 * builds three nested class maps keyed by ConvertedValue.class and makes the outer one
 * unmodifiable.
 */
package unnamed;

public final class ReflectionRegistryG92 implements Consumer2 {

    public static final ReflectionRegistryG92 INSTANCE = new ReflectionRegistryG92();

    // Built once when the class is loaded; the result is discarded.
    static {
        // The innermost map holds ConverterOption(1), and the next two levels wrap it in holders
        // created with 2 and 3; an exception here fails class initialization.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithEntry(
                        ConvertedValue.class,
                        UiStateHelpers.createImmutableHolder(
                                UiStateHelpers.classMapWithEntry(
                                        ConvertedValue.class,
                                        UiStateHelpers.createImmutableHolder(
                                                UiStateHelpers.classMapWithEntry(
                                                        ConvertedValue.class,
                                                        new ConverterOption(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    // Never completes normally: a null key fails after the value cast, any other key is rejected.
    @Override
    public final void accept(Object key, Object value) {
        if (key == null) {
            ValueWriter writer = (ValueWriter) value;
            throw null;
        }
        // A non-null key throws ClassCastException without reading the value.
        throw new ClassCastException();
    }
}
