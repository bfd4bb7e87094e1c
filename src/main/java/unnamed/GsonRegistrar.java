/*
 * Singleton Consumer2 whose class initializer wraps a one-entry map from HealthDataType to
 * ConverterOption(1) using UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class GsonRegistrar implements Consumer2 {
    public static final GsonRegistrar INSTANCE = new GsonRegistrar();

    static {
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(HealthDataType.class, new ConverterOption(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept always throws. A null value gives NullPointerException and any other value gives
        // ClassCastException.
        if (value == null) {
            ValueWriter writer = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
