/*
 * A shared two-argument consumer whose accept never returns normally; it always ends by throwing.
 */
package unnamed;

public final class ClassCastThrower implements Consumer2 {
    public static final ClassCastThrower INSTANCE = new ClassCastThrower();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(ConvertedValue.class, new ConverterOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            // throw null raises a NullPointerException; if obj2 is not a ValueWriter, the cast
            // above throws ClassCastException first.
            throw null;
        }
        // Any non-null first argument lands here.
        throw new ClassCastException();
    }
}
