/*
 * Static setup puts IntAdapter(1) in a HealthDataType class map, wraps it in immutable holder 2
 * inside another such map, and passes that to makeUnmodifiable. accept always throws:
 * NullPointerException for a null first argument, ClassCastException otherwise.
 */
package unnamed;

public final class ClassCastingSinkC implements Consumer2 {
    public static final ClassCastingSinkC INSTANCE = new ClassCastingSinkC();

    static {
        Class<HealthDataType> cls = HealthDataType.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(HealthDataType.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls, new IntAdapter(1)), 2)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
