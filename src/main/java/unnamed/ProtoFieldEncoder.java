/*
 * Single shared et0 encoder. Loading the class builds an unmodifiable property map for dd2. a()
 * throws on every call: NullPointerException for a null value and ClassCastException otherwise.
 */
package unnamed;

public final class ProtoFieldEncoder implements et0 {
    public static final ProtoFieldEncoder INSTANCE = new ProtoFieldEncoder();

    static {
        Class<dd2> type = dd2.class;
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.propertyMap(dd2.class, ChainHelper.chain(UiStateHelpers.propertyMap(type, new lc2(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            ft0 encoderContext = (ft0) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
