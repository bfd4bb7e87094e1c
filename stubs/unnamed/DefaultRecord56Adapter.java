// Stand-in for the generated encoder the adapter table registers for DefaultRecord56: only the members this project calls.
package unnamed;

public final class DefaultRecord56Adapter implements Consumer2 {
    public static final DefaultRecord56Adapter INSTANCE = new DefaultRecord56Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
