/*
 * Provides a stateless Consumer2 singleton whose accept never returns. Its static initializer
 * builds the same three-level ConvertedValue.class map chain and makes the outer map unmodifiable.
 */
package unnamed;

public final class ReflectionRegistryG92B implements Consumer2 {

    public static final ReflectionRegistryG92B INSTANCE = new ReflectionRegistryG92B();

    // Built once when the class is loaded; the result is discarded.
    static {
        // Starts from a map holding ConverterOption(1) and wraps it twice in holders created with
        // 2 and then 3; it runs once, at class initialization.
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
    public final void accept(Object fieldMap, Object message) {
        if (fieldMap == null) {
            ValueWriter valueWriter = (ValueWriter) message;
            throw null;
        }
        // A non-null first argument throws ClassCastException and leaves the message untouched.
        throw new ClassCastException();
    }
}
