// Stand-in for the generated encoder the adapter table registers for DefaultRecord70: only the members this project calls.
package unnamed;

public final class DefaultRecord70Adapter implements Consumer2 {
    public static final DefaultRecord70Adapter INSTANCE = new DefaultRecord70Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
