/*
 * Provides a singleton Consumer2 whose class loading assembles nested, class-keyed option holders
 * and whose validate method never returns normally.
 */
package unnamed;

public final class ConvertedValueConsumer implements Consumer2 {

    public static final ConvertedValueConsumer INSTANCE = new ConvertedValueConsumer();

    static {
        Class<ConvertedValue> innerClass = ConvertedValue.class;
        Class<ConvertedValue> middleClass = ConvertedValue.class;
        // Wraps ConverterOption(1) in three levels of class-keyed maps, with holders tagged 2 and
        // 3 around the inner two, and passes the outermost map to makeUnmodifiable.
        UiStateHelpers.makeUnmodifiable(
            UiStateHelpers.classMapWithEntry(
                    ConvertedValue.class, UiStateHelpers.createImmutableHolder(
                            UiStateHelpers.classMapWithEntry(
                                    middleClass, UiStateHelpers.createImmutableHolder(
                                            UiStateHelpers.classMapWithEntry(
                                                    innerClass,
                                                    new ConverterOption(1)),
                                            2)),
                            3)));
    }

    @Override
    public final void validate(Object outcomes, Object writer) {
        // A null first argument reaches throw null, which raises NullPointerException; any other
        // value raises ClassCastException, so every call ends in an exception.
        if (outcomes == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
