// Stand-in for the generated encoder the adapter table registers for DefaultRecord85: only the members this project calls.
package unnamed;

public final class DefaultRecord85Adapter implements Consumer2 {
    public static final DefaultRecord85Adapter INSTANCE = new DefaultRecord85Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
