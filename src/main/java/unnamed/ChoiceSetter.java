/*
 * Exposes one shared Consumer2 instance. Loading the class builds three nested maps keyed by
 * ChoiceTarget, with ChoiceSeed(1) innermost and FieldTags.tagged applying 2 and then 3 on the way
 * out. The result is passed to UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class ChoiceSetter implements Consumer2 {
    public static final ChoiceSetter INSTANCE = new ChoiceSetter();

    static {
        Class<ChoiceTarget> innerType = ChoiceTarget.class;
        Class<ChoiceTarget> outerType = ChoiceTarget.class;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(ChoiceTarget.class, FieldTags.tagged(ChainHelper.classMapWithEntry(outerType, FieldTags.tagged(ChainHelper.classMapWithEntry(innerType, new ChoiceSeed(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer2
    public final void set(Object target, Object writer) {
        if (target == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
