// Stand-in for the generated encoder the adapter table registers for DefaultRecord18: only the members this project calls.
package unnamed;

public final class DefaultRecord18Adapter implements Consumer2 {
    public static final DefaultRecord18Adapter INSTANCE = new DefaultRecord18Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
