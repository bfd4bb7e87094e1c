// Stand-in for the generated encoder the adapter table registers for ByteStringEscaper: only the members this project calls.
package unnamed;

public final class ByteStringEscaperAdapter implements Consumer2 {
    public static final ByteStringEscaperAdapter INSTANCE = new ByteStringEscaperAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
