// Stand-in for the generated encoder the adapter table registers for Checks: only the members this project calls.
package unnamed;

public final class ChecksAdapter implements Consumer2 {
    public static final ChecksAdapter INSTANCE = new ChecksAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Throws instead of writing any field.
        throw new ClassCastException();
    }
}
