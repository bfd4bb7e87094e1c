// Stand-in for the generated encoder the adapter table registers for DefaultRecord106: only the members this project calls.
package unnamed;

public final class DefaultRecord106Adapter implements Consumer2 {
    public static final DefaultRecord106Adapter INSTANCE = new DefaultRecord106Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws; the real encoder writes fields.
        throw new ClassCastException();
    }
}
