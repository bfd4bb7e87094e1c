// Stand-in for the generated encoder the adapter table registers for DefaultRecord39: only the members this project calls.
package unnamed;

public final class DefaultRecord39Adapter implements Consumer2 {
    public static final DefaultRecord39Adapter INSTANCE = new DefaultRecord39Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
