// Stand-in for the generated encoder the adapter table registers for ZigZag: only the members this project calls.
package unnamed;

public final class ZigZagAdapter implements Consumer2 {
    public static final ZigZagAdapter INSTANCE = new ZigZagAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
