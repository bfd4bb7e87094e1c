// Stand-in for the generated encoder the adapter table registers for DefaultRecord141: only the members this project calls.
package unnamed;

public final class DefaultRecord141Adapter implements Consumer2 {
    public static final DefaultRecord141Adapter INSTANCE = new DefaultRecord141Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
