// Stand-in for the generated encoder the adapter table registers for DefaultRecord142: only the members this project calls.
package unnamed;

public final class DefaultRecord142Adapter implements Consumer2 {
    public static final DefaultRecord142Adapter INSTANCE = new DefaultRecord142Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
