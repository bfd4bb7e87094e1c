package unnamed;

public final class ConvertedValueEncoder implements Consumer2 {
    public static final ConvertedValueEncoder INSTANCE = new ConvertedValueEncoder();

    static {
        // Three nested class-map levels for ConvertedValue; the unmodifiable result is
        // not kept.
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ConvertedValue.class,
                ChainHelper.chain(ChainHelper.classMapWithEntry(ConvertedValue.class,
                        ChainHelper.chain(ChainHelper.classMapWithEntry(ConvertedValue.class,
                                new ConverterOption(1)), 2)), 3)));
    }

    /**
     * write never returns: null throws NullPointerException, anything else ClassCastException.
     */
    @Override
    public final void write(Object entry, Object prefix) {
        if (entry == null) {
            // Only a null entry reaches the writer; it is never encoded.
            ValueWriter writer = (ValueWriter) prefix;
            throw null;
        }
        throw new ClassCastException();
    }
}
