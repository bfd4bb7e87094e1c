// Stand-in for the generated encoder the adapter table registers for DefaultRecord105: only the members this project calls.
package unnamed;

public final class DefaultRecord105Adapter implements Consumer2 {
    public static final DefaultRecord105Adapter INSTANCE = new DefaultRecord105Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws; the real encoder writes fields.
        throw new ClassCastException();
    }
}
