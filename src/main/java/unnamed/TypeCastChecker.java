/*
 * Consumer whose accept always throws. It throws NullPointerException, via throw null, when the
 * first argument is null, and ClassCastException otherwise. The static block also builds four
 * nested unmodifiable class maps keyed by ConvertedValue, with values 1 to 4, and keeps no
 * reference to them.
 */
package unnamed;

public final class TypeCastChecker implements Consumer2 {
    public static final TypeCastChecker INSTANCE;

    static {
        INSTANCE = new TypeCastChecker();
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
