// Stand-in for the generated encoder the adapter table registers for DefaultRecord91: only the members this project calls.
package unnamed;

public final class DefaultRecord91Adapter implements Consumer2 {
    public static final DefaultRecord91Adapter INSTANCE = new DefaultRecord91Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
