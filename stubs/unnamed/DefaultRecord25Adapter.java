// Stand-in for the generated encoder the adapter table registers for DefaultRecord25: only the members this project calls.
package unnamed;

public final class DefaultRecord25Adapter implements Consumer2 {
    public static final DefaultRecord25Adapter INSTANCE = new DefaultRecord25Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
