/*
 * Singleton Consumer2. Its class initializer passes a three-level nested map to
 * UiStateHelpers.makeUnmodifiable. Each level is keyed by HealthDataType, the levels are joined
 * with chain steps 2 and 3, and ConverterOption(1) sits at the innermost level.
 */
package unnamed;

public final class ClassRegistrar implements Consumer2 {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(
                ChainHelper.classMapWithEntry(HealthDataType.class,
                        ChainHelper.chain(
                                ChainHelper.classMapWithEntry(HealthDataType.class,
                                        ChainHelper.chain(
                                                ChainHelper.classMapWithEntry(HealthDataType.class, new ConverterOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally. A null value throws NullPointerException, after context
        // is cast to ValueWriter, so a context of another type fails that cast first. Any non-null
        // value throws ClassCastException.
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
