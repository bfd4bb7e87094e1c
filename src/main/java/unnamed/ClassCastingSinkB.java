/*
 * Static setup nests four HealthDataType class maps. The innermost holds IntAdapter(1), and each
 * level is wrapped in an immutable holder numbered 2, 3 and 4 in turn. The whole is passed to
 * makeUnmodifiable and the result is dropped. accept always throws: NullPointerException for a
 * null first argument, ClassCastException otherwise.
 */
package unnamed;

public final class ClassCastingSinkB implements Consumer2 {
    public static final ClassCastingSinkB INSTANCE = new ClassCastingSinkB();

    static {
        Class<HealthDataType> cls = HealthDataType.class;
        Class<HealthDataType> cls2 = HealthDataType.class;
        Class<HealthDataType> cls3 = HealthDataType.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(HealthDataType.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls3, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls2, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(cls, new IntAdapter(1)), 2)), 3)), 4)));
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
