// Stand-in for the generated encoder the adapter table registers for DefaultRecord51: only the members this project calls.
package unnamed;

public final class DefaultRecord51Adapter implements Consumer2 {
    public static final DefaultRecord51Adapter INSTANCE = new DefaultRecord51Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
