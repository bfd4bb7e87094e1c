// Stand-in for the generated encoder the adapter table registers for ByteUtils: only the members this project calls.
package unnamed;

public final class ByteUtilsAdapter implements Consumer2 {
    public static final ByteUtilsAdapter INSTANCE = new ByteUtilsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
