// Stand-in for the generated encoder the adapter table registers for DefaultRecord165: only the members this project calls.
package unnamed;

public final class DefaultRecord165Adapter implements Consumer2 {
    public static final DefaultRecord165Adapter INSTANCE = new DefaultRecord165Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
