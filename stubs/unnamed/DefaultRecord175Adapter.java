// Stand-in for the generated encoder the adapter table registers for DefaultRecord175: only the members this project calls.
package unnamed;

public final class DefaultRecord175Adapter implements Consumer2 {
    public static final DefaultRecord175Adapter INSTANCE = new DefaultRecord175Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
