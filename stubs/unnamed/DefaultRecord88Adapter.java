// Stand-in for the generated encoder the adapter table registers for DefaultRecord88: only the members this project calls.
package unnamed;

public final class DefaultRecord88Adapter implements Consumer2 {
    public static final DefaultRecord88Adapter INSTANCE = new DefaultRecord88Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
