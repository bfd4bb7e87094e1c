// Stand-in for the generated encoder the adapter table registers for DefaultRecord187: only the members this project calls.
package unnamed;

public final class DefaultRecord187Adapter implements Consumer2 {
    public static final DefaultRecord187Adapter INSTANCE = new DefaultRecord187Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
