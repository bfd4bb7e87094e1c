// Stand-in for the generated encoder the adapter table registers for DefaultRecord184: only the members this project calls.
package unnamed;

public final class DefaultRecord184Adapter implements Consumer2 {
    public static final DefaultRecord184Adapter INSTANCE = new DefaultRecord184Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
