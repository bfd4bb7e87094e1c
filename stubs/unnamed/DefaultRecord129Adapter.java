// Stand-in for the generated encoder the adapter table registers for DefaultRecord129: only the members this project calls.
package unnamed;

public final class DefaultRecord129Adapter implements Consumer2 {
    public static final DefaultRecord129Adapter INSTANCE = new DefaultRecord129Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws; the real encoder writes fields.
        throw new ClassCastException();
    }
}
