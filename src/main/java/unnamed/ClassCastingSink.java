/*
 * Static setup builds a HealthDataType class map around IntAdapter(1), nests it inside two more
 * such maps through immutable holders 2 and 3, and passes the result to makeUnmodifiable without
 * keeping it. accept never returns normally: a null first argument throws NullPointerException,
 * and anything else throws ClassCastException.
 */
package unnamed;

public final class ClassCastingSink implements Consumer2 {
    public static final ClassCastingSink INSTANCE = new ClassCastingSink();

    static {
        Class<HealthDataType> cls = HealthDataType.class;
        Class<HealthDataType> cls2 = HealthDataType.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(HealthDataType.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls2, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls, new IntAdapter(1)), 2)), 3)));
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
