// Stand-in for the generated encoder the adapter table registers for DefaultRecord24: only the members this project calls.
package unnamed;

public final class DefaultRecord24Adapter implements Consumer2 {
    public static final DefaultRecord24Adapter INSTANCE = new DefaultRecord24Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
