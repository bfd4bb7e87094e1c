// Stand-in for the generated encoder the adapter table registers for DefaultRecord97: only the members this project calls.
package unnamed;

public final class DefaultRecord97Adapter implements Consumer2 {
    public static final DefaultRecord97Adapter INSTANCE = new DefaultRecord97Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
