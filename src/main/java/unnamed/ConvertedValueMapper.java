/*
 * Pairs a shared instance with a static initializer that assembles a nested structure keyed by
 * ConvertedValue.class. Its accept method throws on every input, so no value is ever written
 * through it. When the class loads, INSTANCE is created first and the static block runs after it,
 * because Java runs static initializers in textual order.
 */
package unnamed;

/**
 * Builds the field descriptors for {@link ConvertedValue}; encoding itself always fails.
 */
public final class ConvertedValueMapper implements BiConsumer2 {
    /**
     * Created before the static block runs, so this field is already set if that block throws.
     */
    public static final ConvertedValueMapper INSTANCE = new ConvertedValueMapper();

    /**
     * Throws on every call: a null config leads to the NullPointerException branch, and any other
     * config leads to ClassCastException.
     */
    @Override
    public final void accept(Object config, Object map) {
        if (config == null) {
            // The cast runs before the throw. A map that is not a ValueWriter therefore ends in
            // ClassCastException, while a null map passes the cast and reaches the
            // NullPointerException.
            final ValueWriter g = (ValueWriter) map;
            // In Java, throw null raises a NullPointerException.
            throw null;
        }
        // Thrown for any non-null config, whatever map holds.
        throw new ClassCastException();
    }

    static {
        // Built from the inside out. The innermost call keys new ConverterOption(1) under
        // ConvertedValue.class. Each createImmutableHolder then wraps the map inside it with the
        // next number, 2 up to 9, and classMapWithEntry keys that holder under
        // ConvertedValue.class again. This gives nine classMapWithEntry levels and eight holders
        // before makeUnmodifiable. The result is not stored. An exception thrown here aborts class
        // initialization, and later uses of the class then fail.
        UiStateHelpers.makeUnmodifiable(
                UiStateHelpers.classMapWithEntry(
                        ConvertedValue.class,
                        UiStateHelpers.createImmutableHolder(
                                UiStateHelpers.classMapWithEntry(
                                        ConvertedValue.class,
                                        UiStateHelpers.createImmutableHolder(
                                                UiStateHelpers.classMapWithEntry(
                                                        ConvertedValue.class,
                                                        UiStateHelpers.createImmutableHolder(
                                                                UiStateHelpers.classMapWithEntry(
                                                                        ConvertedValue.class,
                                                                        UiStateHelpers.createImmutableHolder(
                                                                                UiStateHelpers.classMapWithEntry(
                                                                                        ConvertedValue.class,
                                                                                        UiStateHelpers.createImmutableHolder(
                                                                                                UiStateHelpers.classMapWithEntry(
                                                                                                        ConvertedValue.class,
                                                                                                        UiStateHelpers.createImmutableHolder(
                                                                                                                UiStateHelpers.classMapWithEntry(
                                                                                                                        ConvertedValue.class,
                                                                                                                        UiStateHelpers.createImmutableHolder(
                                                                                                                                UiStateHelpers.classMapWithEntry(
                                                                                                                                        ConvertedValue.class,
                                                                                                                                        UiStateHelpers.createImmutableHolder(
                                                                                                                                                UiStateHelpers.classMapWithEntry(
                                                                                                                                                        ConvertedValue.class,
                                                                                                                                                        new ConverterOption(1)),
                                                                                                                                                2)),
                                                                                                                                3)),
                                                                                                                4)),
                                                                                                5)),
                                                                                6)),
                                                                7)),
                                                8)),
                                9)));
    }
}
