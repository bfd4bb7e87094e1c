// Stand-in for the generated encoder the adapter table registers for DefaultRecord173: only the members this project calls.
package unnamed;

public final class DefaultRecord173Adapter implements Consumer2 {
    public static final DefaultRecord173Adapter INSTANCE = new DefaultRecord173Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
