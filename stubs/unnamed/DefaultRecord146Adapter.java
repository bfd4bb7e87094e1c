// Stand-in for the generated encoder the adapter table registers for DefaultRecord146: only the members this project calls.
package unnamed;

public final class DefaultRecord146Adapter implements Consumer2 {
    public static final DefaultRecord146Adapter INSTANCE = new DefaultRecord146Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
