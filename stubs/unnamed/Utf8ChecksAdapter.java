// Stand-in for the generated encoder the adapter table registers for Utf8Checks: only the members this project calls.
package unnamed;

public final class Utf8ChecksAdapter implements Consumer2 {
    public static final Utf8ChecksAdapter INSTANCE = new Utf8ChecksAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
