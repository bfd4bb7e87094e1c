// Stand-in for the generated encoder the adapter table registers for MurmurHash: only the members this project calls.
package unnamed;

public final class MurmurHashAdapter implements Consumer2 {
    public static final MurmurHashAdapter INSTANCE = new MurmurHashAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
