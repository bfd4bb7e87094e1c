// Stand-in for the generated encoder the adapter table registers for DefaultRecord162: only the members this project calls.
package unnamed;

public final class DefaultRecord162Adapter implements Consumer2 {
    public static final DefaultRecord162Adapter INSTANCE = new DefaultRecord162Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
