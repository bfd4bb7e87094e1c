// Stand-in for the generated encoder the adapter table registers for LenientFormatter: only the members this project calls.
package unnamed;

public final class LenientFormatterAdapter implements Consumer2 {
    public static final LenientFormatterAdapter INSTANCE = new LenientFormatterAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
