// Stand-in for the generated encoder the adapter table registers for DefaultRecord58: only the members this project calls.
package unnamed;

public final class DefaultRecord58Adapter implements Consumer2 {
    public static final DefaultRecord58Adapter INSTANCE = new DefaultRecord58Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
