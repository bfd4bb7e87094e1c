// Stand-in for the generated encoder the adapter table registers for DefaultRecord151: only the members this project calls.
package unnamed;

public final class DefaultRecord151Adapter implements Consumer2 {
    public static final DefaultRecord151Adapter INSTANCE = new DefaultRecord151Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
