// Stand-in for the generated encoder the adapter table registers for WireDecoder: only the members this project calls.
package unnamed;

public final class WireDecoderAdapter implements Consumer2 {
    public static final WireDecoderAdapter INSTANCE = new WireDecoderAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
